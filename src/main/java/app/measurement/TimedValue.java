/*
 * Pairs a payload with a timestamp. The no-argument form uses a null payload and -1. The
 * TimeSource form requires a non-null source, and its timestamp keeps the default 0.
 */
package app.measurement;

import common.Preconditions;
import timing.TimeSource;

public final class TimedValue {
    public final Object payload;
    public long timestamp;

    public TimedValue() {
        this.payload = null;
        this.timestamp = -1L;
    }

    public TimedValue(String payload, long timestamp) {
        this.payload = payload;
        this.timestamp = timestamp;
    }

    public TimedValue(TimeSource source) {
        Preconditions.checkNotNull(source);
        this.payload = source;
    }
}
