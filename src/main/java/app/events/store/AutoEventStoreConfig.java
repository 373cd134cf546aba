/*
 * Holds five event-store tuning values as immutable public fields and reports them through the
 * EventStoreConfig getters. Equality, hashing and the text form all use the same five values, so
 * two configs holding the same numbers compare equal and hash alike. The constructor stores what
 * it receives and checks no ranges.
 */
package app.events.store;

import app.text.StringBuilders;

public final class AutoEventStoreConfig extends EventStoreConfig {
    public final long maxStorageSizeInBytes;
    public final int loadBatchSize;
    public final int criticalSectionEnterTimeoutMs;
    public final long eventCleanUpAge;
    public final int maxBlobByteSizePerRow;

    public AutoEventStoreConfig(long maxStorageSizeInBytes, int loadBatchSize, int criticalSectionEnterTimeoutMs, long eventCleanUpAge, int maxBlobByteSizePerRow) {
        this.maxStorageSizeInBytes = maxStorageSizeInBytes;
        this.loadBatchSize = loadBatchSize;
        this.criticalSectionEnterTimeoutMs = criticalSectionEnterTimeoutMs;
        this.eventCleanUpAge = eventCleanUpAge;
        this.maxBlobByteSizePerRow = maxBlobByteSizePerRow;
    }

    @Override
    public final int getCriticalSectionEnterTimeoutMs() {
        return this.criticalSectionEnterTimeoutMs;
    }

    @Override
    public final long getEventCleanUpAge() {
        return this.eventCleanUpAge;
    }

    @Override
    public final int getLoadBatchSize() {
        return this.loadBatchSize;
    }

    @Override
    public final int getMaxBlobByteSizePerRow() {
        return this.maxBlobByteSizePerRow;
    }

    @Override
    public final long getMaxStorageSizeInBytes() {
        return this.maxStorageSizeInBytes;
    }

    /**
     * Accepts any EventStoreConfig, not just this class, and reads the other object through its
     * getters, so another subclass reporting the same five values is equal to this one.
     */
    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }

        if (other instanceof EventStoreConfig) {
            EventStoreConfig config = (EventStoreConfig) other;
            long otherMaxStorageSizeInBytes = config.getMaxStorageSizeInBytes();
            return this.maxStorageSizeInBytes == otherMaxStorageSizeInBytes
                    && this.loadBatchSize == config.getLoadBatchSize()
                    && this.criticalSectionEnterTimeoutMs == config.getCriticalSectionEnterTimeoutMs()
                    && this.eventCleanUpAge == config.getEventCleanUpAge()
                    && this.maxBlobByteSizePerRow == config.getMaxBlobByteSizePerRow();
        }

        return false;
    }

    /**
     * Each long is folded into an int by XORing its high and low 32-bit halves, then the fields
     * are mixed in declaration order with the multiplier 1000003. Example: maxStorageSizeInBytes =
     * 4294967301 (2^32 + 5) has high half 1 and low half 5, which fold to 5 ^ 1 = 4.
     */
    @Override
    public final int hashCode() {
        long maxStorage = this.maxStorageSizeInBytes;
        int hash = ((((int) (maxStorage ^ maxStorage >>> 32) ^ 1000003) * 1000003 ^ this.loadBatchSize) * 1000003 ^ this.criticalSectionEnterTimeoutMs) * 1000003;
        long cleanUpAge = this.eventCleanUpAge;
        return (hash ^ (int) (cleanUpAge >>> 32 ^ cleanUpAge)) * 1000003 ^ this.maxBlobByteSizePerRow;
    }

    /**
     * Builds EventStoreConfig{maxStorageSizeInBytes=..., ..., maxBlobByteSizePerRow=...}; the last
     * value and the closing brace go to StringBuilders.finish along with the builder.
     */
    @Override
    public final String toString() {
        return StringBuilders.finish(new StringBuilder("EventStoreConfig{maxStorageSizeInBytes=").append(this.maxStorageSizeInBytes)
                .append(", loadBatchSize=").append(this.loadBatchSize).append(", criticalSectionEnterTimeoutMs=").append(this.criticalSectionEnterTimeoutMs)
                .append(", eventCleanUpAge=").append(this.eventCleanUpAge).append(", maxBlobByteSizePerRow="), this.maxBlobByteSizePerRow, "}");
    }
}
