/*
 * Builds one of four objects from two providers on each call to b(), chosen by the kind fixed at
 * construction. Kind 0 yields an EventQueue, 1 a set holding zero or one xu, 2 a kw, and any other
 * value a VH wrapping an EG. Each call asks the providers again. Each case casts a provider to a
 * specific type, so passing the wrong provider for a kind fails with a ClassCastException.
 */
package app.ads;

import android.content.Context;

import com.google.android.gms.internal.ads.Al;
import com.google.android.gms.internal.ads.EG;
import com.google.android.gms.internal.ads.Fv;
import com.google.android.gms.internal.ads.Fx;
import com.google.android.gms.internal.ads.GG;
import com.google.android.gms.internal.ads.R20;
import com.google.android.gms.internal.ads.Sy;
import com.google.android.gms.internal.ads.VH;
import com.google.android.gms.internal.ads.a30;
import com.google.android.gms.internal.ads.ao;
import com.google.android.gms.internal.ads.cq;
import com.google.android.gms.internal.ads.kc_2;
import com.google.android.gms.internal.ads.kw;
import com.google.android.gms.internal.ads.rq;
import com.google.android.gms.internal.ads.tc_2;
import com.google.android.gms.internal.ads.xu;
import com.google.android.gms.internal.ads.zl;

import Z6.c_2;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;

import org.json.JSONObject;

public final class ServiceFactory implements R20 {
    public final int kind;
    public final a30 provider;
    public final a30 secondProvider;

    public ServiceFactory(a30 provider, a30 secondProvider, int kind) {
        this.kind = kind;
        this.provider = provider;
        this.secondProvider = secondProvider;
    }

    // kind selects which object is built from the two providers
    @Override
    public final Object b() {
        switch (kind) {
            case 0: {
                Context context = ((ao) provider).a();
                Sy sy = (Sy) secondProvider.b();
                zl zlVal = Al.a;
                rq.f(zlVal);
                return new EventQueue(context, sy, zlVal);
            }
            // A null JSONObject from the second provider yields an empty set; any non-null object,
            // even an empty one, yields a one-element set.
            case 1: {
                cq qq = (cq) provider.b();
                zl zlVal = Al.a;
                rq.f(zlVal);

                JSONObject json = (JSONObject) secondProvider.b();
                Set result;
                if (json == null) {
                    result = Collections.emptySet();
                } else {
                    result = Collections.singleton(new xu(qq, zlVal));
                }

                rq.f(result);
                return result;
            }
            // The Fx is read straight from the Fv's field chain rather than through b() on the
            // first provider; only the second provider is asked for a value.
            case 2: {
                Fv fv = (Fv) provider;
                Fx fx = (Fx) fv.a.A;
                rq.f(fx);
                c_2 dependency = (c_2) secondProvider.b();
                return new kw(fx, dependency);
            }
            // Any kind other than 0 to 2, negatives included, lands here; the first provider must
            // be a GG, whose b field supplies the Context.
            default: {
                GG gg = (GG) provider;

                zl sdkInfo = Al.a;
                rq.f(sdkInfo);

                Context context = ((ao) gg.b).a();
                EG eg = new EG(context, sdkInfo);

                ScheduledExecutorService ses = (ScheduledExecutorService) secondProvider.b();

                kc_2 kc = tc_2.qb;
                // The setting under key tc_2.qb must hold an Integer, which is widened to long
                // before it is passed to VH; any other stored type fails the cast.
                long valueOfSettings = ((Integer) t6.r_2.d.c.a(kc)).intValue();

                VH savedVHObj = new VH(eg, valueOfSettings, ses);
                return savedVHObj;
            }
        }
    }
}
