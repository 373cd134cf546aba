/*
 * Carries an action, a name, a flag and a callback onto the measurement worker. When run, it hands
 * them unchanged to the service connector as a user-properties task, together with freshly built
 * client info.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.Y_2;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

public final class AsyncServiceRunnable implements Runnable {
    public final String action;
    public final boolean flag;
    public final String measurementName;
    public final AppMeasurementDynamiteService service;
    public final Y_2 callback;

    public AsyncServiceRunnable(AppMeasurementDynamiteService appMeasurementDynamiteService, Y_2 callback, String str, String str2, boolean z) {
        this.service = appMeasurementDynamiteService;
        this.callback = callback;
        this.action = str;
        this.measurementName = str2;
        this.flag = z;
    }

    @Override
    public final void run() {
        AppMeasurementDynamiteService appMeasurementDynamiteService = this.service;
        ServiceConnector connector = appMeasurementDynamiteService.x.getServiceConnector();
        // Both checks run before client info is built, so the task is enqueued only after they
        // return.
        connector.assertWorkerThread();
        connector.assertInitialized();
        ClientInfo clientInfo = connector.buildClientInfo(false);
        connector.enqueue(new UserPropertiesTask(connector, this.action, this.measurementName, clientInfo, this.flag, this.callback));
    }
}
