/*
 * Builds and wires the AppMeasurement service's components, then marks the service initialized,
 * opens its database, seeds its session timestamp and starts its services. The task runner is
 * verified before the wiring and again before the database steps.
 */
package app.measurement;

public final class InitializeTask implements Runnable {
    public final AppMeasurement service;

    public InitializeTask(AppMeasurement appMeasurement, ConfigParams configParams) {
        this.service = appMeasurement;
    }

    @Override
    public final void run() {
        AppMeasurement appMeasurement = this.service;
        appMeasurement.getTaskRunner().verifyRunning();
        // Components are built in this fixed order, and each is stored on the service only after
        // its initialize call returns.
        appMeasurement.playStoreChecker = new PlayStoreVersionChecker(appMeasurement);
        DatabaseHelper databaseHelper = new DatabaseHelper(appMeasurement);
        databaseHelper.initialize();
        appMeasurement.databaseHelper = databaseHelper;
        ServiceHelper serviceHelper = appMeasurement.getServiceHelper();
        AppConfig appConfig = appMeasurement.appConfig;
        U6.n_2.i(appConfig);
        serviceHelper.config = appConfig;
        SessionManager sessionManager = new SessionManager(appMeasurement);
        sessionManager.initialize();
        appMeasurement.sessionManager = sessionManager;
        HistoryViewHolder historyHolder = new HistoryViewHolder(appMeasurement);
        historyHolder.initialize();
        appMeasurement.historyHolder = historyHolder;
        EmptyComponent emptyComponent = new EmptyComponent(appMeasurement);
        emptyComponent.initialize();
        appMeasurement.emptyComponent = emptyComponent;
        ComponentTracker componentTracker = new ComponentTracker(appMeasurement);
        componentTracker.initialize();
        appMeasurement.componentTracker = componentTracker;
        appMeasurement.viewHolder = new ViewHolder(appMeasurement);
        // A mismatch between the upload counts is only logged with both values; initialization
        // carries on regardless.
        if (appMeasurement.uploadInitCount != appMeasurement.uploadExpectedCount) {
            DiagnosticsLogs logs = appMeasurement.getLogs();
            Integer initCount = appMeasurement.uploadInitCount;
            Integer expectedCount = appMeasurement.uploadExpectedCount;
            logs.errorLog.logWithValues(initCount, expectedCount, "Not all upload components initialized");
        }
        // The flag is set before the database opens and services start, so those steps run with
        // the service already marked initialized.
        appMeasurement.initialized = true;
        appMeasurement.getTaskRunner().verifyRunning();
        DatabaseHelper databaseHelper2 = appMeasurement.databaseHelper;
        AppMeasurement.registerDatabase(databaseHelper2);
        databaseHelper2.open();
        // A counter of 0 counts as never set and is seeded with the current wall-clock time; for
        // example, 0 becomes System.currentTimeMillis() now, while any nonzero value is kept.
        if (appMeasurement.sessionManager.timestampCounter.get() == 0L) {
            TimestampCounter timestampCounter = appMeasurement.sessionManager.timestampCounter;
            ((Z6.e_2) appMeasurement.getClock()).getClass();
            timestampCounter.set(System.currentTimeMillis());
        }
        appMeasurement.startServices();
    }
}
