/*
 * Fetches the app instance id for the stored request through the service's client and reports it
 * to the callback. Analytics storage consent, read from the runtime's stored preferences, picks
 * the path. When consent is granted, a non-null id is written both to the frontend's appInstanceId
 * and to the instanceIdPref store. When it is denied, both are cleared to null. The finally block
 * hands id and the callback to utils.returnString, so a reply is attempted on every exit, carrying
 * null unless a fetch succeeded.
 */
package app.measurement;

import android.os.RemoteException;

import app.common.Checks;

public final class AppInstanceIdTask2 implements Runnable {

    public final ClientInfo request;
    public final com.google.android.gms.internal.measurement.Y_2 callback;
    public final InstanceIdService service;

    /**
     * @param service the service
     * @param request the client info sent with the request
     * @param callback the callback
     */
    public AppInstanceIdTask2(InstanceIdService service, ClientInfo request, com.google.android.gms.internal.measurement.Y_2 callback) {
        this.service = service;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public final void run() {
        com.google.android.gms.internal.measurement.Y_2 local = this.callback;
        ClientInfo request = this.request;
        InstanceIdService service = this.service;
        // Starts as null so that every path that never completes a fetch still reports null from
        // the finally block.
        String id = null;
        try {
            StoredPreferences consentPrefs = ((MeasurementRuntime) service.runtime).prefs;
            MeasurementRuntime.checkInitialized(consentPrefs);
            boolean granted = consentPrefs.getConsent().isGranted(StorageType.ANALYTICS_STORAGE);
            MeasurementRuntime runtime = (MeasurementRuntime) service.runtime;
            if (granted) {
                InstanceIdClient instanceID = service.client;
                // With no client, the only action is an error log. onRemoteCallComplete is skipped
                // on this branch, and the callback still receives null.
                if (instanceID == null) {
                    DiagnosticsLogs logs = runtime.logs;
                    MeasurementRuntime.checkLogger(logs);
                    logs.error.log("Failed to get app instance id");
                } else {
                    Checks.checkNotNull(request);
                    // get App Instance Id
                    id = instanceID.getAppInstanceId(request);
                    // A null id leaves the frontend value and the stored preference as they were,
                    // but the null is still passed to the callback.
                    if (id != null) {
                        AnalyticsFrontend frontend = runtime.frontend;
                        MeasurementRuntime.checkFrontend(frontend);
                        frontend.appInstanceId.set(id);
                        StoredPreferences prefs = runtime.prefs;
                        MeasurementRuntime.checkInitialized(prefs);
                        prefs.instanceIdPref.store(id);
                    }
                    // Runs after any client call that returns, whether the id it gave was null or
                    // not.
                    service.onRemoteCallComplete();
                }
            } else {
                DiagnosticsLogs logs = runtime.logs;
                MeasurementRuntime.checkLogger(logs);
                logs.debug.log("Analytics storage consent denied; will not get app instance id");
                AnalyticsFrontend frontend = runtime.frontend;
                MeasurementRuntime.checkFrontend(frontend);
                // On denial, both the in-memory id and the persisted id are cleared, not just left
                // unread.
                frontend.appInstanceId.set(null);
                StoredPreferences prefs = runtime.prefs;
                MeasurementRuntime.checkInitialized(prefs);
                prefs.instanceIdPref.store(null);
            }
        } catch (RemoteException exception) {
            DiagnosticsLogs logs = ((MeasurementRuntime) service.runtime).logs;
            MeasurementRuntime.checkLogger(logs);
            logs.error.logWithValue(exception, "Failed to get app instance id");
        } finally {
            MeasurementUtils utils = ((MeasurementRuntime) service.runtime).utils;
            MeasurementRuntime.checkInitialized(utils);
            utils.returnString(id, local);
        }
    }
}
