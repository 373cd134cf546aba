/*
 * Hands out the shared EventStoreConfig.INSTANCE as an injectable value. It throws
 * NullPointerException when that field is null rather than returning null. The nested holder
 * builds the provider lazily.
 */
package app.events.store;

import app.inject.ValueProvider;

public final class EventStoreConfigProvider implements ValueProvider {
    public static final class EventStoreConfigHolder {
        public static final EventStoreConfigProvider INSTANCE = new EventStoreConfigProvider();
    }

    @Override
    public final Object get() {
        AutoEventStoreConfig config = EventStoreConfig.INSTANCE;
        if (config == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        } else {
            return config;
        }
    }
}
