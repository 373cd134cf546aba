/*
 * Callable whose result depends on the type. Type 0 wraps the ConfigStore's eventSource in L5_2.
 * Type 1 asks the ads cache service for a long over a binder. Any other type returns UF, VF or LH,
 * depending on MH's list b.g.
 */
package app.measurement;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.LH;
import com.google.android.gms.internal.ads.MH;
import com.google.android.gms.internal.ads.UF;
import com.google.android.gms.internal.ads.Um;
import com.google.android.gms.internal.ads.VF;
import com.google.android.gms.internal.ads.f9_2;
import com.google.android.gms.internal.ads.ga_2;
import com.google.android.gms.internal.ads.h9_2;
import com.google.android.gms.internal.ads.ka_2;
import com.google.android.gms.internal.measurement.L5_2;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import adsinternal.GlobalServices;
import adsutil.AdsLog;

public final class ResultCallable implements Callable {
    public final int type;
    public final Object target;

    public ResultCallable(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final Object call() {
        switch (this.type) {
            case 0:
                return new L5_2(((ConfigStore) this.target).eventSource);
            case 1:
                Um source = (Um) this.target;
                source.getClass();
                ga_2 cache = GlobalServices.instance.cacheClient;
                ka_2 request = source.m;
                // Stays -2 when field f is null, when d.I() is false, or when the remote call
                // throws.
                long result = -2;
                Object lock;
                // Holding cache.c keeps the checks on f and d and the binder call in one critical
                // section.
                lock = cache.c;
                // Asks the cache service over binder transaction 3; -2 when it is unavailable.
                synchronized (lock) {
                    if (cache.f != null) {
                        if (cache.d.I()) {
                            try {
                                f9_2 binder = cache.f;
                                // The request is written into the parcel from E(). A single long
                                // is read from the reply, and then the reply is recycled.
                                Parcel parcel = binder.E();
                                h9_2.c(parcel, request);
                                Parcel reply = binder.F0(parcel, 3);
                                result = reply.readLong();
                                reply.recycle();
                            } catch (RemoteException e) {
                                AdsLog.error("Unable to call into cache service.", e);
                            }
                        }
                    }
                }
                return result;
            default:
                MH mh = (MH) this.target;
                ArrayList list = mh.b.g;
                // A null list gives UF(1), an empty list gives VF(1), and a non-empty list gives
                // LH over mh and the list.
                if (list == null) {
                    return new UF(1);
                }
                return list.isEmpty() ? new VF(1) : new LH(mh, list);
        }
    }
}
