/*
 * Defers a call to the owner's expire method until run, passing the timestamp captured when the
 * task was built.
 */
package app.measurement;

public final class DelayedInvokeTask implements Runnable {
    public final AdExposureTracker owner;
    public final long timestamp;

    public DelayedInvokeTask(AdExposureTracker adExposureTracker, long j) {
        this.owner = adExposureTracker;
        this.timestamp = j;
    }

    @Override
    public final void run() {
        this.owner.expire(this.timestamp);
    }
}
