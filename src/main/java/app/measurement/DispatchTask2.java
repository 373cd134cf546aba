/*
 * Each kind casts target and payload to different types. Kind 0 applies a data collection Boolean.
 * Kind 1 sends consent settings to the instance-id client. Kind 2 resumes a coroutine on a
 * dispatcher. Kind 3 reports a Throwable under one of two attribution tags. Any other kind sends a
 * JSONObject as an active-view update.
 */
package app.measurement;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.Np;
import com.google.android.gms.internal.ads.dj;
import com.google.android.gms.internal.ads.jc_2;
import com.google.android.gms.internal.ads.jq;
import com.google.android.gms.internal.ads.tc_2;

import org.json.JSONObject;

import adsclient.AdSettings;
import common.Preconditions;
import lang.Unit;

// Runs one of several small tasks, chosen by kind.
public final class DispatchTask2 implements Runnable {
    public final int kind;
    public final Object target;
    public final Object payload;

    /**
     * The argument order differs from the other constructor: here target comes before payload,
     * there payload comes first and target last.
     */
    public DispatchTask2(ServiceBase serviceBase, Object object, int kind) {
        this.kind = kind;
        this.target = serviceBase;
        this.payload = object;
    }

    public DispatchTask2(Object object, int kind, Object target) {
        this.kind = kind;
        this.payload = object;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            // Kind 0 calls the target dispatcher with the payload Boolean and true.
            case 0:
                ((EventDispatcher) this.target).applyDataCollection((Boolean) this.payload, true);
                return;
            case 1:
                // Kind 1: a null client or a RemoteException only logs an error. onClientUsed runs
                // only after setConsentSettings returns normally.
                ClientInfo info = (ClientInfo) this.payload;
                InstanceIdService connector = (InstanceIdService) this.target;
                InstanceIdClient binder = connector.client;
                MeasurementApp app = (MeasurementApp) connector.app;
                if (binder == null) {
                    Logger2 logs = app.logger;
                    MeasurementApp.ensureLogger(logs);
                    logs.error.log("Failed to send consent settings to service");
                } else {
                    try {
                        Preconditions.checkNotNull(info);
                        binder.setConsentSettings(info);
                        connector.onClientUsed();
                    } catch (RemoteException e) {
                        Logger2 logs = app.logger;
                        MeasurementApp.ensureLogger(logs);
                        logs.error.logWithValue(e, "Failed to send consent settings to the service");
                    }
                }
                return;
            case 2:
                coroutines.Dispatcher dispatcher = (coroutines.Dispatcher) this.payload;
                // Kind 2 resumes the target on the payload dispatcher, passing Unit as the value.
                Unit unit = Unit.INSTANCE;
                ((coroutines.Resumable) this.target).resumeOn(dispatcher, unit);
                return;
            case 3:
                Np reporter = (Np) this.payload;
                reporter.getClass();
                // Kind 3: payload is the reporter and target is the Throwable. When flag t9 is on,
                // dj.e(context) is stored in field i and used with the "AttributionReporting" tag.
                // Otherwise dj.a(context) is stored in field h and used with
                // "AttributionReportingSampled".
                jc_2 flag = tc_2.t9;
                AdSettings adSettings = AdSettings.instance;
                // The flag value is unboxed, so a null entry would throw NullPointerException
                // here.
                if (((Boolean) adSettings.flags.get(flag)).booleanValue()) {
                    Throwable error = (Throwable) this.target;
                    Context context = reporter.a;
                    reporter.i = dj.e(context);
                    reporter.i.b("AttributionReporting", error);
                    return;
                }
                Throwable sampledError = (Throwable) this.target;
                Context sampledContext = reporter.a;
                reporter.h = dj.a(sampledContext);
                reporter.h.b("AttributionReportingSampled", sampledError);
                return;
            // Any other kind passes the target JSONObject to a0 under "AFMA_updateActiveView".
            default:
                jq activeView = (jq) this.payload;
                activeView.x.a0("AFMA_updateActiveView", (JSONObject) this.target);
                return;
        }
    }
}
