/*
 * On the worker thread, handles an activity resume at a given time. It logs the time and may reset
 * engagement timing. It then cancels any pending DelayedSessionStart, clears the stored flag and,
 * if the app is ready, ends the session. The stored flag is set to true by the kind-0 path of
 * BackgroundTask, so a resume that follows that path resets engagement here.
 */
package app.measurement;

public final class ActivityResumeTask implements Runnable {
    public final ServiceHelper owner;
    public final long timestampMillis;

    public ActivityResumeTask(ServiceHelper helper, long timestampMillis) {
        this.owner = helper;
        this.timestampMillis = timestampMillis;
    }

    public final void run() {
        ServiceHelper helper = this.owner;
        // Runs first because the engagement tracker, the pending runner and the session tracker
        // below are read and written without locks.
        helper.assertWorkerThread();
        helper.initHandler();
        MeasurementApp app = (MeasurementApp) helper.app;
        Logger2 logger = app.logger;
        MeasurementApp.requireInitialized(logger);
        long j = this.timestampMillis;
        Long valueOf = Long.valueOf(j);
        logger.info.log(valueOf, "Activity resumed, time");
        // Engagement is reset when restricted, or otherwise when the app was in the foreground.
        boolean resetEngagement = app.featureFlags.isRestricted();
        if (!resetEngagement) {
            ConsentStore consent = app.consent;
            MeasurementApp.requireStoreInitialized(consent);
            resetEngagement = consent.foreground.get();
        }
        if (resetEngagement) {
            EngagementTracker tracker = helper.engagementTracker;
            tracker.host.assertWorkerThread();
            tracker.timer.reset();
            // Start and end both move to the resume time, so the next engagement interval is
            // measured from here. For example, a resume at 5000 ms sets both to 5000.
            tracker.lastStartTime = j;
            tracker.lastEndTime = j;
        }
        DelayedRunner delayedRunner = helper.eventRecorder;
        ServiceHelper helper2 = (ServiceHelper) delayedRunner.helper;
        helper2.assertWorkerThread();
        DelayedSessionStart delayedSessionStart = (DelayedSessionStart) delayedRunner.pending;
        // pending is null when nothing was scheduled. Otherwise the queued DelayedSessionStart is
        // removed from the main handler, so its background event is not logged.
        if (delayedSessionStart != null) {
            helper2.mainHandler.removeCallbacks(delayedSessionStart);
        }
        ConsentStore consent2 = ((MeasurementApp) helper2.app).consent;
        MeasurementApp.requireStoreInitialized(consent2);
        // After this, a later resume resets engagement only if the restricted check passes or the
        // background path sets the flag again.
        consent2.foreground.set(false);
        SessionTimeoutTracker sessionTimeoutTracker = helper.listener;
        sessionTimeoutTracker.timeCounter.assertWorkerThread();
        TimeCounter timeCounter = sessionTimeoutTracker.timeCounter;
        // The session ends only once the app reports ready. It uses the current wall-clock time,
        // not the resume time.
        if (((MeasurementApp) timeCounter.app).isReady()) {
            ((MeasurementApp) timeCounter.app).clock.getClass();
            sessionTimeoutTracker.endSession(false, System.currentTimeMillis());
        }
    }
}
