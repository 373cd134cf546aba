/*
 * Tracks engagement intervals on SystemClock.elapsedRealtime. Both marks start at construction
 * time. recordEngagement measures from them, logs the "_e" event with an "_et" duration and screen
 * parameters, then re-arms its own timer for an hour. EngagementTimerTask calls recordEngagement
 * when that timer fires. Calls must come from the worker after the host is initialized.
 */
package app.measurement;

import android.os.Bundle;
import android.os.SystemClock;

import com.google.android.gms.common.util.VisibleForTesting;
import com.google.android.gms.internal.measurement.Y4_2;
import com.google.android.gms.internal.measurement.Z4_2;

public final class EngagementTracker {
    public final ServiceHelper host;
    /**
     * Re-armed after every recorded engagement. When it fires, it calls recordEngagement with both
     * flags false.
     */
    public final EngagementTimerTask timer;

    @VisibleForTesting
    public long lastStartTime;

    @VisibleForTesting
    public long lastEndTime;

    public EngagementTracker(ServiceHelper serviceHelper) {
        this.host = serviceHelper;
        this.timer = new EngagementTimerTask(this, (MeasurementApp) serviceHelper.app);
        ((MeasurementApp) serviceHelper.app).clock.getClass();
        long elapsedRealtime = SystemClock.elapsedRealtime();
        this.lastEndTime = elapsedRealtime;
        this.lastStartTime = elapsedRealtime;
    }

    // Logs the "_e" engagement event unless the screen was shown for under a second.
    public final boolean recordEngagement(long endTime, boolean override, boolean partial) {
        ServiceHelper host = this.host;
        host.checkOnWorker();
        host.checkInitialized();
        ((Z4_2) Y4_2.y.x.a()).getClass();
        MeasurementApp app = (MeasurementApp) host.app;
        // With engagementTimeFlag on, the last-active wall time is updated only while collection
        // is enabled; with the flag off, it is always updated. This uses currentTimeMillis, unlike
        // the elapsed times below.
        if (app.config.isEnabled(null, ServiceConstants.engagementTimeFlag)) {
            if (app.isCollectionEnabled()) {
                ConsentManager consent = app.consentManager;
                MeasurementApp.ensureStore(consent);
                app.clock.getClass();
                long currentTimeMillis = System.currentTimeMillis();
                consent.lastActiveTime.set(currentTimeMillis);
            }
        } else {
            ConsentManager consent = app.consentManager;
            MeasurementApp.ensureStore(consent);
            app.clock.getClass();
            long currentTimeMillis = System.currentTimeMillis();
            consent.lastActiveTime.set(currentTimeMillis);
        }
        long duration = endTime - this.lastStartTime;
        // Example: lastStartTime 5000 and endTime 5600 give 600 ms. Without override this returns
        // false and leaves both marks and the timer unchanged.
        if (!override && duration < 1000) {
            Logger2 logs = app.logger;
            MeasurementApp.ensureLogger(logs);
            Long l1 = duration;
            logs.verbose.logWithValue(l1, "Screen exposed for less than 1000 ms. Event not sent. time");
            return false;
        }
        // Non-partial calls measure from lastEndTime instead. For example, lastEndTime 2000 and
        // endTime 9000 give 7000 ms, and the mark moves to 9000.
        if (!partial) {
            duration = endTime - this.lastEndTime;
            this.lastEndTime = endTime;
        }
        Logger2 logs = app.logger;
        MeasurementApp.ensureLogger(logs);
        Long l1 = duration;
        logs.verbose.logWithValue(l1, "Recording user engagement, ms");
        Bundle bundle = new Bundle();
        bundle.putLong("_et", duration);
        boolean enabled = app.config.isOptionSet();
        SessionTracker session = app.sessionTracker;
        MeasurementApp.ensureComponent(session);
        ConditionalPropertyStore.putScreenParams(session.getScreenInfo(!enabled), bundle, true);
        // Partial calls build the bundle and log the duration but send no event.
        if (!partial) {
            EventDispatcher dispatcher = app.eventDispatcher;
            MeasurementApp.ensureComponent(dispatcher);
            dispatcher.logEvent("auto", "_e", bundle);
        }
        // Runs on every path past the one-second check, so the next interval starts at endTime.
        this.lastStartTime = endTime;
        Timer2 timer = this.timer;
        // 3600000 ms is one hour. The pending run is cancelled before the new schedule.
        timer.cancel();
        timer.schedule(3600000L);
        return true;
    }
}
