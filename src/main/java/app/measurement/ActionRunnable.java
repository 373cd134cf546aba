/*
 * Runs one of several unrelated tasks chosen by kind, so a single Runnable type can serve each of
 * them. The constructor stores an untyped target and argument, and run() casts both to the types
 * its kind expects, so a mismatch only shows up as a ClassCastException when run() executes. Kinds
 * 0 to 3 have their own cases, and every other value, including negatives, falls to the callback
 * case.
 */
package app.measurement;

import android.net.Uri;
import android.util.Log;

import com.google.android.gms.internal.ads.An;
import com.google.android.gms.internal.ads.En;
import com.google.android.gms.internal.ads.mn;
import com.google.android.gms.internal.ads.sn;

import B7.e3_2;
import callbacks.ResultCallback;
import ipc.MessengerConnection;
import ipc.PendingRequest;
import ipc.RequestException;
import logging.AdLogger;
import sources.ResultSource;

import java.util.ArrayList;

public final class ActionRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public ActionRunnable(Object target, int kind, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                EventDispatcher eventDispatcher = (EventDispatcher) this.target;
                LocalStore store = ((AppController) eventDispatcher.controller).localStore();
                String previous = store.cachedId;
                String str = (String) this.argument;
                // A change counts only when a previous id existed: null to "abc" stores the id
                // without a reset, while "abc" to "xyz" stores it and then resets the store.
                boolean changed = previous != null && !previous.equals(str);
                store.cachedId = str;
                if (changed) {
                    ((AppController) eventDispatcher.controller).localStore().reset();
                    return;
                }
                return;
            case 1:
                e3_2 client = (e3_2) this.target;
                client.ensureReady();
                client.worker().checkThread();
                // The list is created lazily when the first runnable is queued, and drainPending
                // then processes what has been queued.
                if (client.pendingRunnables == null) {
                    client.pendingRunnables = new ArrayList();
                }
                client.pendingRunnables.add((Runnable) this.argument);
                client.drainPending();
                return;
            case 2:
                MessengerConnection connection = (MessengerConnection) this.target;
                int requestId = ((PendingRequest) this.argument).id;
                synchronized (connection) {
                    // With the connection lock held, a request no longer in the map has already
                    // been completed or removed, so the timeout does nothing.
                    PendingRequest request = connection.pendingRequests.get(requestId);
                    if (request != null) {
                        // Capacity 31 fits the 20-character prefix plus an int of up to 11
                        // characters, such as -2147483648.
                        StringBuilder sb = new StringBuilder(31);
                        sb.append("Timing out request: ");
                        sb.append(requestId);
                        Log.w("MessengerIpcClient", sb.toString());
                        connection.pendingRequests.remove(requestId);
                        request.reject(new RequestException("Timed out waiting for response", null));
                        connection.releaseIfIdle();
                    }
                }
                return;
            case 3:
                En webViewWrapper = (En) this.target;
                Uri uri = Uri.parse((String) this.argument);
                sn webViewClient = ((An) (mn) webViewWrapper.b.x).L;
                // Without a client, the message is dropped after a debug log.
                if (webViewClient == null) {
                    AdLogger.debug("Unable to pass GMSG, no AdWebViewClient for AdWebView!");
                    return;
                } else {
                    webViewClient.w(uri);
                    return;
                }
            default:
                ((ResultCallback) this.target).onResult(((ResultSource) this.argument).produce());
                return;
        }
    }
}
