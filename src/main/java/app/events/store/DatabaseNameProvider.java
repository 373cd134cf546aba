/*
 * Supplies DatabaseConstants.NAME as an injectable value; the nested holder creates the single
 * provider on first use.
 */
package app.events.store;

import app.inject.ValueProvider;

public final class DatabaseNameProvider implements ValueProvider {
    public static final class DatabaseNameHolder {
        public static final DatabaseNameProvider INSTANCE = new DatabaseNameProvider();
    }

    @Override
    public final Object get() {
        return DatabaseConstants.NAME;
    }
}
