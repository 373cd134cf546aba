/*
 * Writes the requested flag to the shared MeasurementApp as its default collection setting. It
 * compares the app's effective collection status before and after the write and logs through the
 * app logger. Last, it notifies the owning dispatcher.
 */
package app.measurement;

// Applies the default data collection setting and warns when it differs from the actual state.
public final class ConsentUpdateTask implements Runnable {
    public final EventDispatcher owner;
    public final boolean enabled;

    public ConsentUpdateTask(EventDispatcher owner, boolean enabled) {
        this.owner = owner;
        this.enabled = enabled;
    }

    @Override
    public final void run() {
        // Read before the default is overwritten, so the checks below can tell whether the write
        // changed the effective status.
        boolean before = ((MeasurementApp) this.owner.app).isCollectionEnabled();
        MeasurementApp app = (MeasurementApp) this.owner.app;
        Boolean previous = app.defaultDataCollection;
        // A null previous default counts as false.
        boolean previousState = previous != null && app.defaultDataCollection.booleanValue();
        ((MeasurementApp) this.owner.app).defaultDataCollection = this.enabled;
        // An unchanged default only adds a verbose log line; the status checks below still run.
        if (previousState == this.enabled) {
            Logger2 logs = ((MeasurementApp) this.owner.app).logger;
            MeasurementApp.ensureLogger(logs);
            logs.verbose.logWithValue(this.enabled, "Default data collection state already set to");
        }
        Logger2 logs;
        // If the status changed, the warning is logged only when the new status disagrees with the
        // new default. If it did not change, the warning is always logged.
        if (((MeasurementApp) this.owner.app).isCollectionEnabled() != before) {
            boolean after = ((MeasurementApp) this.owner.app).isCollectionEnabled();
            MeasurementApp app1 = (MeasurementApp) this.owner.app;
            if (after != (app1.defaultDataCollection != null && app1.defaultDataCollection.booleanValue())) {
                logs = ((MeasurementApp) this.owner.app).logger;
                MeasurementApp.ensureLogger(logs);
                logs.warning.logWithValues(this.enabled, before, "Default data collection is different than actual status");
            }
        } else {
            logs = ((MeasurementApp) this.owner.app).logger;
            MeasurementApp.ensureLogger(logs);
            logs.warning.logWithValues(this.enabled, before, "Default data collection is different than actual status");
        }
        // Runs on every path, after the new default has been stored.
        this.owner.onDataCollectionChanged();
    }
}
