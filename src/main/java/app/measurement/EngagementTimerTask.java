/*
 * When the timer fires, onRun checks it is on the worker and records engagement ending now, with
 * both flags false. It then ends the ad exposure at a fresh elapsedRealtime reading. Both calls
 * use the same SystemClock.elapsedRealtime clock.
 */
package app.measurement;

import android.os.SystemClock;

// Records engagement time when the engagement timer fires.
public final class EngagementTimerTask extends Timer2 {
    public final EngagementTracker owner;

    public EngagementTimerTask(EngagementTracker tracker, ComponentHost scheduler) {
        super(scheduler);
        this.owner = tracker;
    }

    @Override
    public final void onRun() {
        EngagementTracker tracker = this.owner;
        tracker.host.checkOnWorker();
        ServiceHelper host = tracker.host;
        ((MeasurementApp) host.app).clock.getClass();
        // elapsedRealtime matches the clock EngagementTracker uses for lastStartTime and
        // lastEndTime, so durations are computed on one time base.
        tracker.recordEngagement(SystemClock.elapsedRealtime(), false, false);
        MeasurementApp app = (MeasurementApp) host.app;
        AdExposureTracker exposure = app.getAdExposureTracker();
        app.clock.getClass();
        exposure.recordExposureEnd(SystemClock.elapsedRealtime());
    }
}
