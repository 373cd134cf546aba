/*
 * Runs one of five jobs chosen by kind. It can query an install-referrer service for a
 * connection's package, or notify a listener under a lock. It can also load an HTML string as
 * UTF-8 or submit an ad request. By default it either calls a handler or hands a new task to an
 * executor.
 */
package app.measurement;

import android.content.Context;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.bT;
import com.google.android.gms.internal.ads.sg;
import com.google.android.gms.internal.measurement.M_2;

public final class ServiceCallbackTask implements Runnable {
    public final Object first;
    public final int kind;
    public final Object second;

    /**
     * In this general form the first argument is stored in second and the third in first.
     */
    public ServiceCallbackTask(Object obj, int i, Object obj2) {
        this.kind = i;
        this.second = obj;
        this.first = obj2;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ReferrerServiceConnection connection = (ReferrerServiceConnection) this.first;
                InstallReferrerReader reader = connection.reader;
                M_2 referrerService = (M_2) this.second;
                AppController appController = reader.app;
                EventFlusher flusher = appController.eventFlusher;
                // The flusher is initialized and its thread verified before the request bundle is
                // built.
                AppController.ensureInitialized(flusher);
                flusher.verifyThread();
                Bundle bundle = new Bundle();
                bundle.putString("package_name", connection.packageName);
                try {
                    // A null reply is only logged, and an exception is logged with its message;
                    // both outcomes continue to the final thread check.
                    if (referrerService.j0(bundle) == null) {
                        Logger2 logger = appController.logger;
                        AppController.ensureInitialized(logger);
                        logger.error.log("Install Referrer Service returned a null response");
                    }
                } catch (Exception e) {
                    Logger2 logger = appController.logger;
                    AppController.ensureInitialized(logger);
                    logger.error.logWith(e.getMessage(), "Exception occurred while retrieving the Install Referrer");
                }
                // Every run of this case reaches the throw below, whether or not the service call
                // succeeded, so it never returns normally.
                EventFlusher finalFlusher = appController.eventFlusher;
                AppController.ensureInitialized(finalFlusher);
                finalFlusher.verifyThread();
                // This path is not meant to run on the client.
                throw new IllegalStateException("Unexpected call on client side");
            case 1:
                // Holding the holder's lock while reading and calling the listener keeps it from
                // being swapped between the null check and the call.
                synchronized (((H7.y_2) this.first).y) {
                    H7.g_2 listener = ((H7.y_2) this.first).A;
                    if (listener != null) {
                        listener.f(((H7.j) this.second).l());
                    }
                }
                return;
            case 2:
                ((sg) this.second).x.x.loadData((String) this.first, "text/html", "UTF-8");
                return;
            case 3:
                t6.I0_2 adRequest = (t6.I0_2) this.first;
                m6.d_2 adLoader = (m6.d_2) this.second;
                // Only RemoteException from the submit call is logged and swallowed; other
                // exceptions propagate out of run().
                try {
                    t6.D_2 adService = adLoader.c;
                    Context context = adLoader.b;
                    adService.P3(t6.r1_2.a(context, adRequest));
                    return;
                } catch (RemoteException e) {
                    x6.j.e("Failed to load ad.", e);
                    return;
                }
            default:
                w6.l_2 target = (w6.l_2) this.second;
                s6.q_2 services = s6.q_2.A;
                w6.p_2 handler = services.m;
                String str = target.d;
                String str2 = target.e;
                Context appContext = target.a;
                // When the check on the context and the target's two strings returns false, the
                // handler is called with the same values and nothing is queued. Otherwise a new
                // task for the target goes to the executor held in first.
                if (!handler.f(appContext, str, str2)) {
                    services.m.b(appContext, target.d, target.e);
                    return;
                }
                ((bT) this.first).execute(new w6.f_2(target));
                return;
        }
    }

    /**
     * Fixes kind 0; unlike the general constructor, the arguments land in fields matching their
     * parameter order.
     */
    public ServiceCallbackTask(ReferrerServiceConnection connection, M_2 referrerService, ServiceConnection serviceConnection) {
        this.kind = 0;
        this.first = connection;
        this.second = referrerService;
    }

    /**
     * Fixes kind 1, with the lock holder in first and the result in second.
     */
    public ServiceCallbackTask(H7.y_2 holder, H7.j result) {
        this.kind = 1;
        this.first = holder;
        this.second = result;
    }
}
