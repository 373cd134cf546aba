/*
 * Holds one cache item's source, key, timestamp and size, all fixed at construction, plus an
 * atomic claimed flag that starts false and can be changed across threads.
 */
package app.ads;

import F6.a_2;

import java.util.concurrent.atomic.AtomicBoolean;

public final class CacheEntry {
    public final a_2 source;
    public final String key;
    public final long timestamp;
    public final int size;
    public final AtomicBoolean claimed = new AtomicBoolean(false);

    public CacheEntry(a_2 source, String key, long timestamp, int size) {
        this.source = source;
        this.key = key;
        this.timestamp = timestamp;
        this.size = size;
    }
}
