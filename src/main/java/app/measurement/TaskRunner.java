/*
 * Runs one of several unrelated tasks chosen by kind, casting the stored target to the type each
 * case expects. The first constructor takes the kind before the target, and the second always
 * builds kind 6 from the field e of the given object. Most cases make a single call and return,
 * but kind 2 keeps its thread in a loop until it is interrupted, so it needs a thread of its own.
 * Kinds 9 and above, and negative kinds, fall to the deferred-action case.
 */
package app.measurement;

import android.content.ComponentName;
import android.content.Context;
import android.os.RemoteException;
import android.text.TextUtils;
import android.webkit.WebView;

import com.google.android.gms.internal.ads.CN;
import com.google.android.gms.internal.ads.Fc_2;
import com.google.android.gms.internal.ads.L70;
import com.google.android.gms.internal.ads.Sl;
import com.google.android.gms.internal.ads.Xl;
import com.google.android.gms.internal.ads.nk;
import com.google.android.gms.internal.ads.qg;
import com.google.android.gms.internal.ads.r70;
import com.google.android.gms.internal.ads.rm;
import com.google.android.gms.internal.ads.wc_2;

import ipc.MessengerConnection;
import logging.AdLogger;
import services.GlobalServices;
import util.ValueHolder;
import work.DeferredAction;

import java.util.LinkedHashMap;

public final class TaskRunner implements Runnable {
    public final int kind;
    public final Object target;

    public TaskRunner(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public TaskRunner(CN cn) {
        this.kind = 6;
        this.target = cn.e;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ConnectionState connectionState = (ConnectionState) this.target;
                ServiceConnector serviceConnector = connectionState.connector;
                Context context = ((AppController) serviceConnector.host).context;
                // Builds the measurement service's component name in the app's own package and
                // passes it to the disconnect handler.
                ServiceConnector.handleServiceDisconnected(serviceConnector, new ComponentName(context, "com.google.android.gms.measurement.AppMeasurementService"));
                return;
            case 1:
                ((MessengerConnection) this.target).fail(2, "Service disconnected");
                return;
            case 2:
                wc_2 reporter = (wc_2) this.target;
                while (true) {
                    try {
                        // take() blocks until an entry is queued, and entries whose parameter
                        // string is null or empty are discarded.
                        Fc_2 entry = (Fc_2) reporter.a.take();
                        ValueHolder params = entry.a();
                        if (!TextUtils.isEmpty((String) params.value)) {
                            LinkedHashMap linkedHashMap = reporter.b;
                            LinkedHashMap entryValues;
                            // The entry's values are read while holding its lock c, after a sync
                            // on the global state, then combined with the reporter's own map and
                            // passed to b together with the parameters.
                            synchronized (entry.c) {
                                GlobalServices.instance.state.sync();
                                entryValues = entry.b;
                            }
                            reporter.b(reporter.a(linkedHashMap, entryValues), params);
                        }
                    } catch (InterruptedException e) {
                        AdLogger.warn("CsiReporter:reporter interrupted", e);
                        return;
                    }
                }
            case 3:
                ((qg) this.target).t();
                return;
            case 4:
                Sl sl = ((rm) this.target).D;
                // No call is made while D is null.
                if (sl != null) {
                    ((Xl) sl).e();
                    return;
                }
                return;
            case 5:
                ((PendingOperation) this.target).execute();
                return;
            case 6:
                ((WebView) this.target).destroy();
                return;
            case 7:
                L70 host = (L70) this.target;
                // The callback fires only while g0 is false.
                if (!host.g0) {
                    r70 callback = host.L;
                    callback.g(host);
                    return;
                }
                return;
            case 8:
                nk listener = (nk) this.target;
                // A null listener is skipped, and a RemoteException from the remote call is logged
                // instead of being propagated.
                if (listener != null) {
                    try {
                        if (false) {
                            throw (RemoteException) null;
                        }
                        listener.D(1);
                        return;
                    } catch (RemoteException e) {
                        AdLogger.error("#007 Could not call remote method.", e);
                        return;
                    }
                } else {
                    return;
                }
            default:
                ((DeferredAction) this.target).perform();
                return;
        }
    }
}
