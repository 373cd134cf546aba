/*
 * Runs one of eight tasks chosen by taskId, casting payload and target per case. The tasks send a
 * Y_2 result through the measurement property store, pass a failed task's exception to its failure
 * listener, and run a Callable into a TaskCompleter. Another finishes a sign-in attempt by passing
 * an account accessor and scopes to the client callback, or reporting failure, and then
 * disconnecting. Cases 4 and 5 and the default hand their objects to ad-library calls. Case 6
 * calls b on each download before scheduling follow-up work on a timer.
 */
package app.measurement;

import android.os.IBinder;
import android.os.IInterface;
import android.util.Log;
import android.webkit.WebView;

import com.google.android.gms.internal.ads.Nv;
import com.google.android.gms.internal.ads.XM;
import com.google.android.gms.internal.ads.fN;
import com.google.android.gms.internal.ads.hN;
import com.google.android.gms.internal.ads.sg;
import com.google.android.gms.internal.ads.uN;
import com.google.android.gms.internal.ads.vs;
import com.google.android.gms.internal.ads.ww;
import com.google.android.gms.internal.measurement.Y_2;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

import java.util.Collection;
import java.util.Timer;
import java.util.concurrent.Callable;

import api.ClientSignInCallback;
import api.SignInCallback;
import api.SignInHandler;
import common.AccountAccessor;
import common.AccountAccessorProxy;
import common.AccountResolution;
import common.Preconditions;
import connection.ConnectionStatus;
import mlkit.MlKitTaskException;
import signin.SignInReply;
import tasks.FailureCallback;
import tasks.FailureListenerHolder;
import tasks.PendingTask;
import tasks.TaskCompleter;

/**
 * Runnable that performs one of several unrelated tasks, selected by {@code taskId}.
 */
public final class ServiceTaskRunnable implements Runnable {
    public final int taskId;
    public final Object payload;
    public final Object target;

    public ServiceTaskRunnable(int taskId, Object payload, Object target, boolean wtf) {
        this.taskId = taskId;
        this.payload = payload;
        this.target = target;
    }

    /**
     * Stores its first argument as target and its third as payload, the reverse of the other
     * constructor's order, so callers must place objects to match.
     */
    public ServiceTaskRunnable(Object payload, int taskId, Object target) {
        this.taskId = taskId;
        this.payload = target;
        this.target = payload;
    }

    @Override
    public final void run() {
        switch (taskId) {
            case 0:
                AppMeasurementDynamiteService service = (AppMeasurementDynamiteService) target;
                ConditionalPropertyStore store = service.x.propertyStore;
                // The store is checked as initialized before use. A null highPriority Boolean
                // counts as false, which avoids unboxing null.
                MeasurementApp.checkInitialized(store);
                MeasurementApp app = service.x;
                boolean needHighPriority = app.highPriority != null && app.highPriority;
                store.sendResult((Y_2) payload, needHighPriority);
                return;
            case 1:
                // The listener is read and invoked under the holder's lock, so code synchronizing
                // on the same lock cannot replace it during the call. checkNotNull requires that
                // the task actually carries a failure.
                synchronized (((FailureListenerHolder) target).lock) {
                    FailureCallback onFailureListener = ((FailureListenerHolder) target).listener;
                    if (onFailureListener != null) {
                        Exception exception = ((PendingTask) payload).getFailure();
                        Preconditions.checkNotNull(exception);
                        onFailureListener.onFailure(exception);
                    }
                }
                return;
            case 2:
                // An MlKitTaskException is passed through unchanged, and any other Exception is
                // wrapped with a generic message. complete runs only after a normal return from
                // call.
                Callable<Object> callable = (Callable<Object>) payload;
                TaskCompleter taskCompletionSource = (TaskCompleter) target;
                Object result = null;
                try {
                    result = callable.call();
                } catch (MlKitTaskException e) {
                    taskCompletionSource.fail(e);
                    return;
                } catch (Exception e) {
                    taskCompletionSource.fail(new MlKitTaskException("Internal error has occurred when executing ML Kit tasks", e));
                    return;
                }
                taskCompletionSource.complete(result);
                return;
            case 3:
                SignInReply reply = (SignInReply) payload;
                ConnectionStatus connectionResult = reply.status;
                SignInHandler handler = (SignInHandler) target;
                // There are three outcomes: an overall failure goes straight to onFailure, a
                // failed account resolution is reported and returns early, and success tries to
                // deliver an accessor with scopes.
                if (connectionResult.isSuccess()) {
                    AccountResolution resolveAccountResponse = reply.resolution;
                    Preconditions.checkNotNull(resolveAccountResponse);
                    ConnectionStatus resolveAccountResult = resolveAccountResponse.status;
                    // This path logs with wtf, reports the resolve status, disconnects and
                    // returns, so it does not reach the shared disconnect at the end.
                    if (!resolveAccountResult.isSuccess()) {
                        String valueOf = String.valueOf(resolveAccountResult);
                        Exception ex = new Exception();
                        Log.wtf(
                                "SignInCoordinator",
                                "Sign-in succeeded with resolve account failure: " + valueOf,
                                ex);

                        SignInCallback failedCallback = handler.callback;
                        ((ClientSignInCallback) failedCallback).onFailure(resolveAccountResult);
                        handler.signInClient.disconnect();
                        return;
                    } else {
                        SignInCallback callback = handler.callback;
                        IBinder binder = resolveAccountResponse.accessorBinder;
                        AccountAccessor accountAccessor;
                        // A null binder leaves the accessor null, which leads to the failure below
                        // with status code 4.
                        if (binder == null) {
                            accountAccessor = null;
                        } else {
                            int stubToken = AccountAccessor.Stub.token;
                            // Per the standard Binder pattern, an in-process implementation is
                            // returned directly by queryLocalInterface; otherwise the raw binder
                            // is wrapped in a proxy for that descriptor.
                            IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
                            accountAccessor = localInterface instanceof AccountAccessor
                                    ? (AccountAccessor) localInterface
                                    : new AccountAccessorProxy(binder, "com.google.android.gms.common.internal.IAccountAccessor");
                        }
                        ClientSignInCallback signInCallback = (ClientSignInCallback) callback;
                        // Both accessor and scopes are required. Missing either one reports
                        // failure instead of storing partial data on the callback.
                        if (accountAccessor == null
                                || handler.scopes == null) {
                            Log.wtf("GoogleApiManager", "Received null response from onSignInSuccess", new Exception());
                            signInCallback.onFailure(new ConnectionStatus(4));
                        } else {
                            signInCallback.accountAccessor = accountAccessor;
                            signInCallback.scopes = handler.scopes;
                            // The accessor and scopes are stored on the callback either way, but
                            // the service is requested right away only when ready is already true.
                            if (signInCallback.ready) {
                                signInCallback.client.requestService(accountAccessor, handler.scopes);
                            }
                        }
                    }
                } else {
                    ClientSignInCallback failedCallback = (ClientSignInCallback) handler.callback;
                    failedCallback.onFailure(connectionResult);
                }
                // Runs after the overall-failure and success outcomes alike.
                handler.signInClient.disconnect();
                return;
            case 4:
                ((sg) payload).x.m((String) target);
                return;
            case 5:
                ((Nv) payload).o((ww) target);
                return;
            case 6:
                hN downloadManager = (hN) payload;
                // Calls b on every value currently in the manager's map c before any delay.
                for (XM download : (Collection<XM>) downloadManager.c.values()) {
                    download.b();
                }
                Timer timer = new Timer();
                // Each run creates a new Timer and passes it to fN along with the manager and
                // target, so the scheduled task runs after 1000 ms.
                timer.schedule(new fN(downloadManager, (vs) target, timer), 1000L);
                return;
            default:
                uN.b((WebView) payload, (String) target);
        }
    }
}
