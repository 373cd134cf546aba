/*
 * Runs one of several background jobs chosen by an integer kind, reading inputs from three untyped
 * fields that each branch casts to the types it needs. Kind 0 fetches the app instance id while
 * holding a shared AtomicReference's lock, writes the result into it and notifies the waiting
 * thread. Kind 1 deletes a custom model's stored files, kinds 2 and 3 pass strings on to other
 * objects, and any other kind loads a cached remote config and records its timing. Branches
 * holding a result sink report success or failure through it instead of throwing.
 */
package app.measurement;

import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.internal.ads.Rl;
import com.google.android.gms.internal.ads.Sl;
import com.google.android.gms.internal.ads.VM;
import com.google.android.gms.internal.ads.Xl;
import com.google.android.gms.internal.ads.Yq;
import com.google.android.gms.internal.ads.rM;
import com.google.android.gms.internal.ads.vM;
import com.google.android.gms.internal.ads.yM;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicReference;

import remoteconfig.LoadTimer;
import remoteconfig.MetricKind;
import remoteconfig.RemoteConfigClient;

public final class BackgroundTask2 implements Runnable {
    // Selects which task run() performs.
    public final int kind;
    public final Object source;

    public final Object context;

    public final Object argument;

    /**
     * Stores the first parameter in source and the second in context, so callers must order
     * arguments to match the casts of the branch they select.
     */
    public BackgroundTask2(Object context, Serializable source, Object argument, int kind) {
        this.kind = kind;
        this.source = context;
        this.context = source;
        this.argument = argument;
    }

    /**
     * Stores the first parameter in context, the second in argument and the third in source, a
     * different order from the other constructor.
     */
    public BackgroundTask2(Object source, Object context, Object argument, int kind) {
        this.kind = kind;
        this.context = source;
        this.argument = context;
        this.source = argument;
    }

    @Override
    public final void run() {
        int taskKind = this.kind;
        // Every branch except case 0 returns, and case 0 has an empty body that falls through, so
        // only kind 0 reaches the code after the switch.
        switch (taskKind) {
            // Handles every kind other than 0 through 3.
            default: {
                LoadTimer timer = (LoadTimer) this.argument;
                tasks.ResultSink completion = (tasks.ResultSink) this.source;
                RemoteConfigClient client = (RemoteConfigClient) this.context;
                com.google.android.gms.internal.ads.Y0_2 metricsLogger = client.metricsLogger;
                try {
                    // A null config is only logged as a warning and the sink still succeeds, so
                    // the sink alone does not show whether a cached config existed.
                    if (client.loadConfig(timer, true) == null) {
                        Log.w("MLKit RemoteConfigRestC", "Cached remote config was null!");
                    } else {
                        Log.d("MLKit RemoteConfigRestC", "Loaded cached remote config.");
                    }
                    completion.succeed(null);
                    return;
                }
                catch (RuntimeException runtimeException) {
                    Log.e("MLKit RemoteConfigRestC", "Load failed", runtimeException);
                    completion.fail(runtimeException);
                    return;
                }
                finally {
                    // Runs after either return, so the timer is stopped and the load metric logged
                    // even when loading fails.
                    timer.stop();
                    // Throws NullPointerException at this point if the client has no metrics
                    // logger.
                    metricsLogger.getClass();
                    metricsLogger.d(MetricKind.REMOTE_CONFIG_LOAD, timer);
                }
            }
            case 3: {
                yM cuiName = yM.CUI_NAME_PING;
                VM reporter = (VM) this.context;
                rM event = Yq.b(reporter.a, cuiName);
                event.j();
                event.p0(reporter.c.m((String) this.argument));
                vM pending = (vM) this.source;
                // With no pending object the built event goes to reporter.d; otherwise it is
                // handed to the pending object instead.
                if (pending == null) {
                    reporter.d.b(event.l());
                    return;
                }
                pending.a(event);
                pending.i();
                return;
            }
            case 2: {
                Sl sl = ((Rl) this.source).N;
                // A null N sends nothing and reports no error.
                if (sl == null) return;
                ((Xl) sl).c("error", "what", (String) this.context, "extra", (String) this.argument);
                return;
            }
            case 1: {
                downloads.DownloadedModels downloadedModels = (downloads.DownloadedModels) this.context;
                model.ModelSpec modelSpec = (model.CustomModelSpec) this.argument;
                tasks.ResultSink completion = (tasks.ResultSink) this.source;
                downloadedModels.getClass();
                try {
                    // Any RuntimeException from opening the store or deleting files is wrapped in
                    // a TaskException with the original as cause.
                    modelfiles.ModelFileStore fileStore = new modelfiles.ModelFileStore(downloadedModels.context);
                    modeltype.ModelKind modelKind = modeltype.ModelKind.CUSTOM;
                    String modelName = modelSpec.modelName;
                    U6.n_2.i(modelName);
                    // Remove both stored copies of the custom model.
                    synchronized (fileStore) {
                        // The false and true flags pick the two directories, and holding the
                        // store's lock across both deletions keeps code that synchronizes on the
                        // same store from running between them.
                        modelfiles.ModelFileStore.deleteFiles(fileStore.getModelDir(modelName, modelKind, false));
                        modelfiles.ModelFileStore.deleteFiles(fileStore.getModelDir(modelName, modelKind, true));
                    }
                }
                catch (RuntimeException runtimeException) {
                    completion.fail(new errors.TaskException("Internal error has occurred when executing ML Kit tasks", runtimeException));
                    return;
                }
                // Called outside the try, so an exception thrown by the sink itself is not turned
                // into a failure report.
                completion.succeed(null);
                return;
            }
            case 0: 
        }
        AtomicReference atomicReference = (AtomicReference) this.context;
        // notify in the finally block requires holding this monitor, and the waiting thread must
        // wait on this same object to receive the signal.
        synchronized (atomicReference) {
            try {
                try {
                    PersistedConfig persistedConfig = ((MeasurementApp) ((InstanceIdService) this.source).app).persistedConfig;
                    MeasurementApp.requireConfig(persistedConfig);
                    // Without analytics storage consent, the cached id, the persisted id and the
                    // shared reference are all cleared to null, so the waiter receives null.
                    if (!persistedConfig.consentSettings().isGranted(StorageType.ANALYTICS_STORAGE)) {
                        MeasurementLogger logger = ((MeasurementApp) ((InstanceIdService) this.source).app).logger;
                        MeasurementApp.requireLogger(logger);
                        logger.info.log("Analytics storage consent denied; will not get app instance id");
                        AppInstanceTracker tracker = ((MeasurementApp) ((InstanceIdService) this.source).app).instanceTracker;
                        MeasurementApp.requireTracker(tracker);
                        tracker.cachedAppInstanceId.set(null);
                        PersistedConfig storedConfig = ((MeasurementApp) ((InstanceIdService) this.source).app).persistedConfig;
                        MeasurementApp.requireConfig(storedConfig);
                        storedConfig.appInstanceId.store(null);
                        ((AtomicReference) this.context).set(null);
                        return;
                    }
                    InstanceIdService service = (InstanceIdService) this.source;
                    RemoteMeasurementService remoteService = service.remoteService;
                    // With no remote service the reference keeps whatever it held before, and the
                    // finally block still wakes the waiter.
                    if (remoteService == null) {
                        MeasurementLogger logger = ((MeasurementApp) service.app).logger;
                        MeasurementApp.requireLogger(logger);
                        logger.error.log("Failed to get app instance id");
                        return;
                    }
                    U6.n_2.i((ClientInfo) this.argument);
                    ((AtomicReference) this.context).set(remoteService.getAppInstanceId((ClientInfo) this.argument));
                    // Only a non-null id is cached and persisted; a null result leaves the earlier
                    // cached and stored values in place.
                    String appInstanceId = (String) ((AtomicReference) this.context).get();
                    if (appInstanceId != null) {
                        AppInstanceTracker tracker = ((MeasurementApp) ((InstanceIdService) this.source).app).instanceTracker;
                        MeasurementApp.requireTracker(tracker);
                        tracker.cachedAppInstanceId.set(appInstanceId);
                        PersistedConfig storedConfig = ((MeasurementApp) ((InstanceIdService) this.source).app).persistedConfig;
                        MeasurementApp.requireConfig(storedConfig);
                        storedConfig.appInstanceId.store(appInstanceId);
                    }
                    ((InstanceIdService) this.source).recordServiceCall();
                }
                catch (RemoteException remoteException) {
                    // The exception is only logged; because set was never reached, the reference
                    // keeps its previous value for the waiter.
                    MeasurementLogger logger = ((MeasurementApp) ((InstanceIdService) this.source).app).logger;
                    MeasurementApp.requireLogger(logger);
                    logger.error.logWith(remoteException, "Failed to get app instance id");
                }
            }
            finally {
                // Wake the thread waiting on the reference for the result.
                ((AtomicReference) this.context).notify();
            }
        }
    }
}
