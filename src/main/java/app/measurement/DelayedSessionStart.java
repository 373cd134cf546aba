/*
 * Carries a start and an end time. When run, it queues a kind-0 BackgroundTask wrapping itself on
 * the event flusher. ActivityResumeTask removes it from the main handler if a resume comes first.
 */
package app.measurement;

public final class DelayedSessionStart implements Runnable {
    public final DelayedRunner owner;
    public final long startMillis;
    public final long endMillis;

    public DelayedSessionStart(DelayedRunner delayedRunner, long j, long j2) {
        this.owner = delayedRunner;
        this.startMillis = j;
        this.endMillis = j2;
    }

    public final void run() {
        EventFlusher flusher = ((MeasurementApp) ((ServiceHelper) this.owner.helper).app).eventFlusher;
        MeasurementApp.requireInitialized(flusher);
        flusher.submit(new BackgroundTask(0, this));
    }
}
