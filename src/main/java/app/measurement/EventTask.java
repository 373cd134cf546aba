/*
 * Runs one of two jobs, chosen by the constructor that built it. Mode 0 holds the lock of a shared
 * AtomicReference while it queries the bound service for conditional properties, stores the result
 * (an empty list on disconnect or remote error), and then notifies that monitor so a thread
 * waiting on the reference can read it. Mode 1 builds a precacheCanceled event map from a source,
 * an optional cached source, a reason and an optional message, puts the reason into a type, and
 * passes the map to Hm.h. The generic fields hold different kinds in each mode, so every cast in
 * run depends on mode.
 */
package app.measurement;

import android.os.RemoteException;
import android.text.TextUtils;

import app.common.Preconditions;

import com.google.android.gms.internal.ads.Hm;

import java.io.Serializable;
import java.util.Collections;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

public final class EventTask implements Runnable {
    // 0: fetch conditional properties into the shared reference, 1: report a canceled precache
    public final int mode;
    /**
     * A ServiceConnector in mode 0 and an Hm in mode 1.
     */
    public final Object owner;
    /**
     * The AtomicReference that receives results in mode 0, and the reason string in mode 1.
     */
    public final Serializable payload;
    public final String sourceName;
    public final String source;
    /**
     * ClientInfo in mode 0, and optional message text in mode 1.
     */
    public final Object extra;

    public EventTask(ServiceConnector connector, AtomicReference reference, String sourceName, String source, ClientInfo cliInfo) {
        this.mode = 0;
        this.owner = connector;
        this.payload = reference;
        this.sourceName = sourceName;
        this.source = source;
        this.extra = cliInfo;
    }

    /**
     * Stores path as sourceName, reason as source (reported as cachedSrc), message as payload
     * (reported and sorted as the reason) and detail as extra (reported as message).
     */
    public EventTask(Hm hm, String path, String reason, String message, String detail) {
        this.mode = 1;
        this.sourceName = path;
        this.source = reason;
        this.payload = message;
        this.extra = detail;
        this.owner = hm;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                AtomicReference reference = (AtomicReference) payload;
                // notify in the finally block needs this monitor to be held, so a waiter on the
                // same reference wakes only after a value has been set.
                synchronized (reference) {
                    try {
                        String optional = null;
                        Object context = owner;
                        ServiceBinder binder = ((ServiceConnector) context).service;
                        if (binder == null) {
                            DiagnosticsLogs logs = ((AppController) ((ServiceConnector) context).controller).logs;
                            AppController.ensureLogsReady(logs);
                            logs.error.logWithThreeArgs("(legacy) Failed to get conditional properties; not connected to service", null, sourceName, source);
                            // The waiter gets an empty list rather than whatever the reference
                            // held before.
                            reference.set(Collections.emptyList());
                        } else {
                            if (TextUtils.isEmpty(optional)) {
                                Preconditions.checkNotNull((ClientInfo) extra);
                                reference.set(binder.getConditionalProperties(sourceName, source, (ClientInfo) extra));
                            } else {
                                reference.set(binder.getConditionalPropertiesForApp(null, sourceName, source));
                            }
                            ((ServiceConnector) owner).afterServiceCall();
                        }
                    } catch (RemoteException e) {
                        DiagnosticsLogs logs = ((AppController) ((ServiceConnector) owner).controller).logs;
                        AppController.ensureLogsReady(logs);
                        logs.error.logWithThreeArgs("(legacy) Failed to get conditional properties; remote exception", null, sourceName, e);
                        reference.set(Collections.emptyList());
                    } finally {
                        // wakes the thread waiting on the reference
                        reference.notify();
                    }
                }
                return;
            default:
                // Any mode other than 0 ends up here.
                HashMap map = new HashMap();
                map.put("event", "precacheCanceled");
                map.put("src", sourceName);
                String cachedSrc = source;
                // TextUtils.isEmpty is true for null and for "", so either kind of missing cached
                // source leaves the key out.
                if (!TextUtils.isEmpty(cachedSrc)) {
                    map.put("cachedSrc", cachedSrc);
                }
                String reasonText = (String) payload;
                // Unlisted reasons fall back to internal; for example "badUrl" gives network and
                // "sizeExceeded" gives policy.
                String type = switch (reasonText) {
                    case "contentLengthMissing", "error", "inProgress", "interrupted", "noop", "playerFailed" -> "internal";
                    case "downloadTimeout", "badUrl" -> "network";
                    case "externalAbort", "sizeExceeded" -> "policy";
                    case "expireFailed", "noCacheDir" -> "io";
                    default -> "internal";
                };
                map.put("type", type);
                map.put("reason", reasonText);
                String messageText = (String) extra;
                if (!TextUtils.isEmpty(messageText)) {
                    map.put("message", messageText);
                }
                Hm.h((Hm) owner, map);
                return;
        }
    }
}
