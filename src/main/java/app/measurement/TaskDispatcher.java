/*
 * Each kind casts target and payload to different types. Kind 0 queues an app-instance-id task on
 * the instance-id service. Kind 1 schedules a work item. Kind 2 loads HTML into a view. Kind 3
 * posts a pending item under a lock. Any other kind offers a runnable to a remote client and runs
 * it locally as a fallback.
 */
package app.measurement;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.IC;
import com.google.android.gms.internal.ads.JC;
import com.google.android.gms.internal.ads.er;
import com.google.android.gms.internal.ads.fr;
import com.google.android.gms.internal.ads.hN;
import com.google.android.gms.internal.ads.sg;
import com.google.android.gms.internal.ads.vs;
import com.google.android.gms.internal.ads.xn;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

import adsinternal.GlobalServices;

// Runs one of several small tasks, chosen by kind.
public final class TaskDispatcher implements Runnable {
    public final int kind;
    public final Object payload;
    public final Object target;

    /**
     * The argument order here is kind, payload, target; the other constructor takes target, kind,
     * payload.
     */
    public TaskDispatcher(int kind, Object payload, Object target, boolean flag) {
        this.kind = kind;
        this.payload = payload;
        this.target = target;
    }

    public TaskDispatcher(Object target, int kind, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            // Kind 0 needs the worker and initialization checks to pass. It then builds client
            // info with false and queues an AppInstanceIdTask2 carrying that info and the payload.
            case 0:
                InstanceIdService service = ((AppMeasurementDynamiteService) this.target).x.getInstanceIdService();
                service.checkOnWorker();
                service.checkInitialized();
                ClientInfo clientInfo = service.buildClientInfo(false);
                service.runOnService(new AppInstanceIdTask2(service, clientInfo, (com.google.android.gms.internal.measurement.Y_2) this.payload));
                return;
            // Kind 1 logs the work item's id, then hands the item to the target runner's
            // scheduler.
            case 1:
                work.WorkLogger logger = work.WorkLogger.get();
                String tag = scheduling.DelayedWorkRunner.TAG;
                workmodel.WorkItem request = (workmodel.WorkItem) this.payload;
                logger.debug(tag, "Scheduling work " + request.id);
                ((scheduling.DelayedWorkRunner) this.target).scheduler.schedule(request);
                return;
            // Kind 2 passes the target string to loadData with MIME type text/html and encoding
            // UTF-8.
            case 2:
                ((sg) this.payload).x.x.loadData((String) this.target, "text/html", "UTF-8");
                return;
            case 3:
                vs listener = new vs((xn) this.payload);
                JC jc = (JC) this.target;
                // Kind 3 holds jc's monitor. Only when both e and d are set does it post a
                // ServiceTaskRunnable with e and the new listener, clear e, and call d.S0(null). A
                // later run then finds e null and does nothing.
                synchronized (jc) {
                    hN pending = jc.e;
                    if (pending != null && jc.d != null) {
                        GlobalServices.instance.clock.getClass();
                        IC.i(new ServiceTaskRunnable(6, pending, listener, false));
                        jc.e = null;
                        jc.d.S0(null);
                    }
                }
                return;
            // For any other kind, the runnable is offered to the client through c0.
            default:
                Runnable runnable = (Runnable) this.target;
                fr client = (fr) this.payload;
                client.getClass();
                // Runs the task here when the remote side does not take it.
                try {
                    if (!client.j.c0(new dynamic.ValueWrapper<>(runnable))) {
                        // getAndSet(null) hands out the stored task only once, so whoever takes it
                        // second gets null and does not run it again.
                        Runnable andSet = (Runnable) ((er) runnable).x.getAndSet(null);
                        if (andSet != null) {
                            andSet.run();
                        }
                    }
                } catch (RemoteException e) {
                    Runnable andSet = (Runnable) ((er) runnable).x.getAndSet(null);
                    if (andSet != null) {
                        andSet.run();
                    }
                }
                return;
        }
    }
}
