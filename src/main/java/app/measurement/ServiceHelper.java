/*
 * Service component that owns a listener, an engagement tracker and a delayed event runner, each
 * built with this helper as a field initializer. initHandler creates the main-looper handler
 * lazily, on the worker. initializeOnStart returns false.
 */
package app.measurement;

import android.os.Looper;

public final class ServiceHelper extends ServiceBase {
    public com.google.android.gms.internal.measurement.P_2 mainHandler;
    public final HelperListener listener = new HelperListener(this);
    /**
     * Field initializers run after the super constructor returns. This matters because
     * EngagementTracker's constructor reads this helper's app.
     */
    public final EngagementTracker engagementTracker = new EngagementTracker(this);
    public final DelayedRunner eventRecorder = new DelayedRunner(this);

    public ServiceHelper(MeasurementApp measurementApp) {
        super(measurementApp);
    }

    @Override
    public final boolean initializeOnStart() {
        return false;
    }

    // Creates the main-looper handler on first use.
    public final void initHandler() {
        checkOnWorker();
        if (this.mainHandler == null) {
            this.mainHandler = new com.google.android.gms.internal.measurement.P_2(Looper.getMainLooper());
        }
    }
}
