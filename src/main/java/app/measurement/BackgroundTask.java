/*
 * Runnable that branches on an integer kind to one of seven jobs and casts the payload to the type
 * that kind expects. A mismatched payload fails with ClassCastException when run. Kind 0 moves the
 * measurement state to background and is queued by DelayedSessionStart on the event flusher. Kind
 * 1 force-releases a timed-out wake lock. Kinds 2 to 5 act on ad objects. Any other kind queues a
 * step of a SerialWorker.
 */
package app.measurement;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.google.android.gms.internal.ads.G30;
import com.google.android.gms.internal.ads.OR;
import com.google.android.gms.internal.ads.S30;
import com.google.android.gms.internal.ads.Sl;
import com.google.android.gms.internal.ads.T40;
import com.google.android.gms.internal.ads.V30;
import com.google.android.gms.internal.ads.Xl;
import com.google.android.gms.internal.ads.Yq;
import com.google.android.gms.internal.ads.Z_2;
import com.google.android.gms.internal.ads.jE;
import com.google.android.gms.internal.ads.km;
import com.google.android.gms.internal.ads.rm;
import com.google.android.gms.internal.ads.t_2;
import com.google.android.gms.internal.ads.uy;

import adutil.AppIdProvider;
import tasks.TaskRunnable;
import wakelock.WakeLockHolder;
import work.SerialWorker;

public final class BackgroundTask implements Runnable {
    public final int kind;
    public final Object payload;

    public BackgroundTask(int i, Object obj) {
        this.kind = i;
        this.payload = obj;
    }

    /**
     * Always builds kind 2 with the first argument as payload.
     */
    public BackgroundTask(Z_2 z_2, G30 g30) {
        this.kind = 2;
        this.payload = z_2;
    }

    public final void run() {
        int i2 = this.kind;
        if (i2 == 0) {
            // Kind 0 sets the stored flag true, records engagement up to endMillis unless
            // restricted, then logs an _ab event at startMillis. ActivityResumeTask reads and
            // clears the same flag.
            DelayedSessionStart delayedSessionStart = (DelayedSessionStart) this.payload;
            DelayedRunner delayedRunner = delayedSessionStart.owner;
            ((ServiceHelper) delayedRunner.helper).assertWorkerThread();
            ServiceHelper helper = (ServiceHelper) delayedRunner.helper;
            Logger2 logger = ((MeasurementApp) helper.app).logger;
            MeasurementApp.requireInitialized(logger);
            logger.notice.log("Application going to the background");
            MeasurementApp app = (MeasurementApp) helper.app;
            ConsentStore consent = app.consent;
            MeasurementApp.requireStoreInitialized(consent);
            consent.foreground.set(true);
            Bundle bundle = new Bundle();
            if (!app.featureFlags.isRestricted()) {
                EngagementTracker tracker = helper.engagementTracker;
                tracker.timer.reset();
                tracker.recordEngagement(delayedSessionStart.endMillis, false, false);
            }
            EventDispatcher dispatcher = app.eventDispatcher;
            MeasurementApp.requireDispatcherInitialized(dispatcher);
            // The bundle is empty. The event is logged with origin auto and stamped with
            // startMillis, not the current time.
            dispatcher.logEvent(delayedSessionStart.startMillis, bundle, "auto", "_ab");
        } else if (i2 == 1) {
            WakeLockHolder holder = (WakeLockHolder) this.payload;
            // The check and release run under the holder's lock, so they cannot interleave with
            // other code using that lock.
            synchronized (holder.lock) {
                if (holder.isHeld()) {
                    Log.e("WakeLock", String.valueOf(holder.tag).concat(" ** IS FORCE-RELEASED ON TIMEOUT **"));
                    holder.forceRelease();
                    // If the forced release left the lock held, the count is set to 1 so a single
                    // release call drops it.
                    if (holder.isHeld()) {
                        holder.count = 1;
                        holder.release();
                    }
                }
            }
        } else if (i2 == 2) {
            Z_2 z_2 = (Z_2) this.payload;
            z_2.getClass();
            int orValue = OR.a;
            // Each getClass call on this path throws NullPointerException if its link in the chain
            // is null.
            S30 s30 = (S30) z_2.b;
            s30.getClass();
            int v30Value = V30.T;
            V30 v30 = s30.x;
            v30.getClass();
            T40 t40 = v30.p;
            t40.B(t40.F(), 1015, new Yq(12));
        } else if (i2 == 3) {
            Sl sl = ((rm) this.payload).D;
            if (sl != null) {
                Xl xl = (Xl) sl;
                km kmVar = xl.C;
                // The flag is cleared first. Removing kmVar before posting leaves a single pending
                // run, 250 ms from now, and a t_2 is posted at once. Nothing happens when D is
                // null.
                kmVar.y = false;
                Handler handler = AppIdProvider.mainHandler;
                handler.removeCallbacks(kmVar);
                handler.postDelayed(kmVar, 250L);
                handler.post(new t_2(1, xl));
            }
        } else if (i2 == 4) {
            ((uy) this.payload).a();
        } else if (i2 == 5) {
            jE jEVar = (jE) this.payload;
            synchronized (jEVar) {
                jEVar.h = jEVar.a.b() - jEVar.i;
            }
        } else {
            SerialWorker worker = (SerialWorker) this.payload;
            worker.getClass();
            // Any unlisted kind hands the worker's executor a kind-2 TaskRunnable wrapping the
            // worker.
            worker.executor.execute(new TaskRunnable(2, worker));
        }
    }
}
