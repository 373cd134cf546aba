/*
 * Supplies a fixed package-name string as an injectable value, through a single instance built
 * lazily by the nested holder.
 */
package app.events.store;

import app.inject.ValueProvider;

public final class EventsPackageNameProvider implements ValueProvider {
    public static final class EventsPackageNameHolder {
        public static final EventsPackageNameProvider INSTANCE = new EventsPackageNameProvider();
    }

    @Override
    public final Object get() {
        return "com.google.android.datatransport.events";
    }
}
