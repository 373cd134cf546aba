/*
 * Runnable that branches on an integer kind to one of six jobs over a target and a payload. Kind 0
 * reads a requested flag into an AtomicReference and notifies a waiter. Kind 1 puts an item into a
 * queue, and kind 2 writes a length-prefixed byte array to a stream. Kind 3 hands work to an
 * executor, and kind 4 passes a value to a remote call. Kind 5 runs a gated view step, and any
 * other kind runs an initializer. The two constructors take target and payload in different
 * argument orders.
 */
package app.measurement;

import android.content.Context;
import android.os.RemoteException;
import android.view.View;

import com.google.android.gms.internal.ads.Al;
import com.google.android.gms.internal.ads.M5_2;
import com.google.android.gms.internal.ads.XM;
import com.google.android.gms.internal.ads.Yo;
import com.google.android.gms.internal.ads.Z5_2;
import com.google.android.gms.internal.ads.bg;
import com.google.android.gms.internal.ads.su;
import com.google.android.gms.internal.ads.tc_2;
import com.google.android.gms.internal.ads.tz;

import adlog.AdLog;
import adservices.AdServices;
import adsettings.AdInitializer;
import adsettings.AdSettings;
import util.IoUtils;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.atomic.AtomicReference;

public final class ReportingRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object payload;

    /**
     * Here the target is the second argument and the payload the third.
     */
    public ReportingRunnable(int i, Object obj, Object obj2, boolean flag) {
        this.kind = i;
        this.target = obj;
        this.payload = obj2;
    }

    /**
     * Here the payload comes first and the target third.
     */
    public ReportingRunnable(Object obj, int i, Object obj2) {
        this.kind = i;
        this.payload = obj;
        this.target = obj2;
    }

    public final void run() {
        int i = this.kind;
        if (i == 0) {
            // The set and the notify happen under the target's monitor. notify sits in finally, so
            // one waiting thread wakes even if the flag read throws and leaves the reference
            // unset.
            synchronized (this.target) {
                try {
                    AtomicReference atomicReference = (AtomicReference) this.target;
                    MeasurementApp app = (MeasurementApp) ((EventDispatcher) this.payload).app;
                    atomicReference.set(app.featureFlags.getFlag(app.getAppInfo().getPackageName(), ServiceConstants.REQUESTED_FLAG));
                } finally {
                    this.target.notify();
                }
            }
        } else if (i == 1) {
            try {
                ((M5_2) this.payload).y.put((Z5_2) this.target);
            } catch (InterruptedException unused) {
                // Restores the interrupt status so code further up can see it. The item is not
                // queued.
                Thread.currentThread().interrupt();
            }
        } else if (i == 2) {
            OutputStream outputStream = (OutputStream) this.target;
            byte[] bArr = (byte[]) this.payload;
            DataOutputStream dataOutputStream = null;
            try {
                dataOutputStream = new DataOutputStream(outputStream);
                // Frames the data as a 4-byte big-endian length and then the bytes. For example, a
                // 3-byte array writes 7 bytes.
                dataOutputStream.writeInt(bArr.length);
                dataOutputStream.write(bArr);
            } catch (IOException e) {
                AdLog.logError("Error transporting the ad response", e);
                AdServices.instance.crashReporter.report("LargeParcelTeleporter.pipeData.1", e);
            } finally {
                // Closing the wrapper also closes the underlying stream. If the wrapper was never
                // built, the raw stream is closed directly.
                if (dataOutputStream == null) {
                    IoUtils.closeQuietly(outputStream);
                } else {
                    IoUtils.closeQuietly(dataOutputStream);
                }
            }
        } else if (i == 3) {
            Al.e.execute(new O1_2((Yo) this.target, 3, (Runnable) this.payload));
        } else if (i != 4) {
            // Kind 5 runs only when both settings checks pass. Every kind not handled above runs
            // the initializer while holding its lock, so initialize calls through it do not
            // overlap.
            if (i != 5) {
                AdInitializer initializer = (AdInitializer) this.target;
                Context context = (Context) this.payload;
                synchronized (initializer.lock) {
                    initializer.initialize(context);
                }
            } else if (((Boolean) AdSettings.instance.flags.get(tc_2.y4)).booleanValue() && su.C.a) {
                ((XM) this.target).c((View) this.payload);
            }
        } else {
            tz tzVar = (tz) this.target;
            bg bgVar = (bg) this.payload;
            try {
                // A remote failure is logged with an empty message and not rethrown.
                bgVar.C3(tzVar.a());
            } catch (RemoteException e2) {
                AdLog.logError("", e2);
            }
        }
    }
}
