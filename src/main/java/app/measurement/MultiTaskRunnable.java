/*
 * Runs one of five tasks chosen by taskId, with payload and target cast to what each task needs.
 * Task 0 sends app-launch client info through the instance-ID service's client. Task 1 stops an
 * activity through reflected methods. Task 2 hands an event to the GJ payload's handler. Task 3
 * applies a batched playback update to a V30 and acts only once its pending count reaches zero.
 * The default runs a Callable and settles a TaskCompleter with its result or failure.
 */
package app.measurement;

import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.internal.ads.A40;
import com.google.android.gms.internal.ads.F40;
import com.google.android.gms.internal.ads.GJ;
import com.google.android.gms.internal.ads.U30;
import com.google.android.gms.internal.ads.V30;
import com.google.android.gms.internal.ads.b40;
import com.google.android.gms.internal.ads.zt;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import adsclient.AdEventData;
import common.Preconditions;
import compat.ActivityRecreateHelper;
import firebaseml.FirebaseMlTaskException;
import tasks.TaskCompleter;

/**
 * Runnable that performs one of several unrelated tasks, selected by {@code taskId}.
 */
public final class MultiTaskRunnable implements Runnable {
    public final int taskId;
    public final Object payload;
    public final Object target;

    /**
     * Fixes taskId at 0, with the service as target and the client info as payload.
     */
    public MultiTaskRunnable(InstanceIdService instanceIdService, ClientInfo scarletShimmerDress) {
        this.taskId = 0;
        this.target = instanceIdService;
        this.payload = scarletShimmerDress;
    }

    public MultiTaskRunnable(Object payload, int taskId, Object target) {
        this.taskId = taskId;
        this.payload = payload;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (taskId) {
            case 0:
                ClientInfo paramSlice = (ClientInfo) payload;
                InstanceIdService service = (InstanceIdService) target;
                InstanceIdClient client = service.client;
                MeasurementApp app = (MeasurementApp) service.app;
                // Without a connected client the launch data is dropped after an error log, and
                // nothing retries it.
                if (client == null) {
                    Logger2 logger = app.logger;
                    MeasurementApp.checkReady(logger);
                    logger.error.log("Discarding data. Failed to send app launch");
                } else {
                    try {
                        // Once sendAppLaunch succeeds, the launch tracker is notified, then
                        // service.send and markActive run. A RemoteException thrown here skips
                        // every later step and is only logged.
                        Preconditions.checkNotNull(paramSlice);
                        client.sendAppLaunch(paramSlice);
                        app.launchTracker().onAppLaunch();
                        service.send(client, null, paramSlice);
                        service.markActive();
                    } catch (RemoteException e) {
                        Logger2 logger = app.logger;
                        MeasurementApp.checkReady(logger);
                        logger.error.logWithArg(e, "Failed to send app launch to the service");
                    }
                }
                return;
            case 1:
                try {
                    // Payload is the object the method is invoked on, and target is passed as the
                    // first argument.
                    Method method = ActivityRecreateHelper.stopWithReasonMethod;
                    Object params = target;
                    Object thread = payload;

                    // Use the three-argument stop method when it is available, else the two-argument one.
                    if (method != null) {
                        method.invoke(thread, params, false, "AppCompat recreation");
                    } else {
                        ActivityRecreateHelper.stopMethod.invoke(thread, params, false);
                    }
                } catch (RuntimeException e) {
                    // Only a plain RuntimeException reporting that the stop failed is passed on.
                    if (e.getClass() == RuntimeException.class
                            && e.getMessage() != null
                            && e.getMessage().startsWith("Unable to stop")) {
                        throw e;
                    }
                } catch (Throwable t) {
                    // Other RuntimeExceptions are swallowed silently by the catch above. Remaining
                    // throwables are only logged, including the InvocationTargetException that
                    // Method.invoke uses to wrap anything the stop method throws.
                    Log.e("ActivityRecreator", "Exception while invoking performStopActivity", t);
                }
                return;
            case 2:
                ((GJ) payload).C.d.L((AdEventData) target);
                return;
            case 3:
                V30 released = (V30) payload;
                b40 playbackInfoUpdate = (b40) target;
                // x counts outstanding operations and c is how many this update acknowledges. For
                // example, with x=3 and c=2, x becomes 1 and the rest of the work waits for a
                // later update.
                released.x -= playbackInfoUpdate.c;
                boolean seekProcessed = playbackInfoUpdate.d;
                // y, z and A persist on released across updates, so values set by earlier updates
                // survive until the count reaches zero.
                if (seekProcessed) {
                    released.y = playbackInfoUpdate.e;
                    released.z = true;
                }
                if (playbackInfoUpdate.f) {
                    released.A = playbackInfoUpdate.g;
                }
                if (released.x == 0) {
                    zt timeline = playbackInfoUpdate.b.a;
                    // A timeline that goes from non-empty in O to empty in this update resets P to
                    // -1 and Q to 0.
                    if (!released.O.a.o() && timeline.o()) {
                        released.P = -1;
                        released.Q = 0;
                    }
                    if (!timeline.o()) {
                        List<zt> timelines = Arrays.asList(((F40) timeline).h);
                        // Requires the child timeline count to equal n's size, then gives each U30
                        // the timeline at its own index.
                        com.google.android.gms.internal.ads.g0_2.k(timelines.size() == released.n.size());
                        for (int i = 0; i < timelines.size(); i++) {
                            ((U30) released.n.get(i)).b = timelines.get(i);
                        }
                    }
                    boolean positionDiscontinuity = false;
                    // Equals Long.MIN_VALUE + 1 and stays at that value unless a discontinuity is
                    // detected below.
                    long j = -9223372036854775807L;
                    if (released.z) {
                        // A discontinuity is flagged when the id b differs from O.b or the
                        // position d differs from O.q. Both branches set j to the update's d; only
                        // the first also loads data for a40.b.a into m through timeline.n.
                        if (!playbackInfoUpdate.b.b.equals(released.O.b) || playbackInfoUpdate.b.d != released.O.q) {
                            positionDiscontinuity = true;
                            if (!timeline.o() && !playbackInfoUpdate.b.b.b()) {
                                A40 a40 = playbackInfoUpdate.b;
                                j = a40.d;
                                timeline.n(a40.b.a, released.m);
                            } else {
                                j = playbackInfoUpdate.b.d;
                            }
                        }
                    }
                    // z is cleared before D runs, so the next batch starts without a pending
                    // discontinuity. D then receives the update's b, the constant 1, A, the flag,
                    // y, j and -1.
                    released.z = false;
                    released.D(
                            playbackInfoUpdate.b,
                            1,
                            released.A,
                            positionDiscontinuity,
                            released.y,
                            j,
                            -1);
                }
                return;
            default:
                // A FirebaseMlTaskException is passed through unchanged, and any other Exception
                // is wrapped with code 13. complete runs only when call returns normally, while
                // non-Exception throwables escape run and leave the completer unsettled.
                Callable<Object> callable = (Callable<Object>) payload;
                TaskCompleter taskCompletionSource = (TaskCompleter) target;
                Object result = null;
                try {
                    result = callable.call();
                } catch (FirebaseMlTaskException e) {
                    taskCompletionSource.fail(e);
                    return;
                } catch (Exception e) {
                    taskCompletionSource.fail(new FirebaseMlTaskException(13, "Internal error has occurred when executing Firebase ML tasks", e));
                    return;
                }
                taskCompletionSource.complete(result);
        }

    }
}
