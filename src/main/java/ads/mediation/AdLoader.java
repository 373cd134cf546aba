package ads.mediation;

import android.database.sqlite.SQLiteDatabase;
import android.util.SparseArray;

import com.google.android.gms.internal.ads.A40;
import com.google.android.gms.internal.ads.Af;
import com.google.android.gms.internal.ads.Al;
import com.google.android.gms.internal.ads.Ao;
import com.google.android.gms.internal.ads.Ds;
import com.google.android.gms.internal.ads.EA;
import com.google.android.gms.internal.ads.F0_2;
import com.google.android.gms.internal.ads.Hj;
import com.google.android.gms.internal.ads.KK;
import com.google.android.gms.internal.ads.Kp;
import com.google.android.gms.internal.ads.NA;
import com.google.android.gms.internal.ads.UA;
import com.google.android.gms.internal.ads.US;
import com.google.android.gms.internal.ads.V30;
import com.google.android.gms.internal.ads.Wt;
import com.google.android.gms.internal.ads.aM;
import com.google.android.gms.internal.ads.ak;
import com.google.android.gms.internal.ads.kK;
import com.google.android.gms.internal.ads.l0_2;
import com.google.android.gms.internal.ads.sC;
import com.google.android.gms.internal.ads.sK;
import com.google.android.gms.internal.ads.tK;

import database.DatabaseTask;

import futures.ResultFuture;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;

import ta.n_2;

import tasks.DelegatingRunnable;

/**
 * One class serving several interfaces. Each method casts delegate to the type it needs, so only
 * the methods that match the delegate passed in can be called. variant selects the branch in
 * e(Object).
 */
public class AdLoader implements l0_2, Wt, UA, aM, tK, kK, n_2 {

    public final int variant;
    public final Object delegate;

    public AdLoader(int variant, Object delegate) {
        this.variant = variant;
        this.delegate = delegate;
    }

    /**
     * Always sets variant 8 and uses a SparseArray with initial capacity 10 as the delegate.
     */
    public AdLoader(int variant) {
        this.variant = 8;
        SparseArray array = new SparseArray<>(10);
        delegate = array;
    }

    /**
     * Requires delegate to be a List of AdUnitModel. The unit with adGms.key is marked matched
     * even when none of its entries has the same getId().
     */
    public void updateGms(AdGms adGms) {
        AdUnitModel findByKey = findUnitByKey(adGms.key);
        if (findByKey != null) {
            findByKey.matched = true;
        }
        AdGmsList AdGmsList = findByKey != null ? findByKey.gmsList : null;
        if (AdGmsList != null) {
            List<AdGms> list = AdGmsList.items;
            try {
                Iterator<AdGms> iterator = list.iterator();
                int index = 0;
                while (true) {
                    if (!iterator.hasNext()) {
                        index = -1;
                        break;
                    }
                    if (Intrinsics.areEqual(iterator.next().getId(), adGms.getId())) {
                        break;
                    }
                    index++;
                }
                // With index -1, get throws and the catch below skips the copy. Because the cache
                // is keyed by gmsIdApi, cached ads only change when the matched entry's gmsIdApi
                // differs from adGms.gmsIdApi.
                list.get(index).setNativeAd(adGms.getNativeAd());
                list.get(index).setAppOpenAd(adGms.getAppOpenAd());
                list.get(index).setInterstitialAd(adGms.getInterstitialAd());
                list.get(index).setRewardAd(adGms.getRewardAd());
                list.get(index).setBannerAd(adGms.getBannerAd());
            } catch (Exception e) {
                // no entry with the same id: nothing to update
            }
        }
    }

    /**
     * Looks up the entry the same way as updateGms, matching by getId(), and stores null for every
     * ad type under that entry's gmsIdApi. Unlike updateGms, it does not set matched.
     */
    public void resetGms(AdGms adGms) {
        AdUnitModel findByKey = findUnitByKey(adGms.key);
        AdGmsList AdGmsList = findByKey != null ? findByKey.gmsList : null;
        if (AdGmsList != null) {
            List<AdGms> list = AdGmsList.items;
            try {
                Iterator<AdGms> iterator = list.iterator();
                int index = 0;
                while (true) {
                    if (!iterator.hasNext()) {
                        index = -1;
                        break;
                    }
                    if (Intrinsics.areEqual(iterator.next().getId(), adGms.getId())) {
                        break;
                    }
                    index++;
                }
                list.get(index).invalidated = true;
                list.get(index).setNativeAd(null);
                list.get(index).setAppOpenAd(null);
                list.get(index).setInterstitialAd(null);
                list.get(index).setRewardAd(null);
                list.get(index).setBannerAd(null);
            } catch (Exception e) {
                // no entry with the same id: nothing to reset
            }
        }
    }

    /**
     * Same lookup as findUnitByKey.
     */
    public AdUnitModel findEntryByKey(String key) {
        Object obj=null;
        for (Object next : (List) this.delegate) {
            if (key.equals(((AdUnitModel) next).key)) {
                obj = next;
                break;
            }
        }
        return (AdUnitModel) obj;
    }

    /**
     * Returns the first unit with an equal key, or null. A null key throws as soon as the list is
     * non-empty.
     */
    public AdUnitModel findUnitByKey(String key) {
        for (Object next : (List) this.delegate) {
            if (key.equals(((AdUnitModel) next).key)) {
                return (AdUnitModel) next;
            }
        }
        return null;
    }

    /**
     * Reads lines until a null line and skips lines starting with '#'. Tokens are separated by ';'
     * and trimmed. Unknown keys are ignored, and a repeated key overwrites the earlier value. For
     * example, "protocol=p; type=Store; class=c.D" registers a store entry whose vendor and
     * version are null.
     */
    @Override
    public void d(InputStream inputStream) throws IOException {
        ta.m_2 registry = (ta.m_2) this.delegate;
        ma.c_2 lineStream = new ma.c_2(inputStream);
        while (true) {
            String line = lineStream.a();
            if (line != null) {
                if (!line.startsWith("#")) {
                    StringTokenizer stringTokenizer = new StringTokenizer(line, ";");
                    ta.g_2.a_2 type = null;
                    String protocol = null;
                    String className = null;
                    String vendor = null;
                    String version = null;
                    while (stringTokenizer.hasMoreTokens()) {
                        String token = stringTokenizer.nextToken().trim();
                        // The value is the text after the first '=', so "class=a=b" yields "a=b".
                        int indexOf = token.indexOf("=");
                        if (token.startsWith("protocol=")) {
                            protocol = token.substring(indexOf + 1);
                        } else if (token.startsWith("type=")) {
                            String typeName = token.substring(indexOf + 1);
                            if (typeName.equalsIgnoreCase("store")) {
                                type = ta.g_2.a_2.b;
                            } else if (typeName.equalsIgnoreCase("transport")) {
                                type = ta.g_2.a_2.c;
                            }
                        } else if (token.startsWith("class=")) {
                            className = token.substring(indexOf + 1);
                        } else if (token.startsWith("vendor=")) {
                            vendor = token.substring(indexOf + 1);
                        } else if (token.startsWith("version=")) {
                            version = token.substring(indexOf + 1);
                        }
                    }
                    // An entry needs a type of store or transport and a non-empty protocol and
                    // class. Rejected lines are logged only when registry.c is set.
                    if (type == null || protocol == null || className == null || protocol.length() <= 0 || className.length() <= 0) {
                        if (registry.c) {
                            registry.j("DEBUG: Bad provider entry: ".concat(line));
                        }
                    } else {
                        registry.a(new ta.g_2(type, protocol, className, vendor, version));
                    }
                }
            } else {
                return;
            }
        }
    }

    /**
     * Scales j by f0.e / 1,000,000 and clamps the result to [0, f0.j - 1]. For example, e=44100
     * and j=2,000,000 give 88200 before clamping. When f0.j is 0 the result is 0.
     */
    @Override
    public long a(long j) {
        F0_2 f0 = (F0_2) this.delegate;
        return Math.max(0L, Math.min((j * f0.e) / 1000000, f0.j - 1));
    }

    @Override
    public Ds b(sK sKVar) {
        return ((KK) this.delegate).c(sKVar);
    }

    @Override
    public Object e_5(Object obj) {
        sC.c((SQLiteDatabase) obj, (DatabaseTask) this.delegate);
        return null;
    }

    @Override
    public ResultFuture j(Hj hj) {
        EA ea = (EA) this.delegate;
        Object lock = ea.y;
        ResultFuture result;
        // All reads and writes of ea's state happen under ea.y, so concurrent callers see a single
        // start.
        synchronized (lock) {
            int i = ea.F;
            // Any state other than 1 or 2 gets the future from US.d(new NA(2)) at once.
            if (i != 1 && i != 2) {
                result = US.d(new NA(2));
            } else if (ea.A) {
                result = ea.x;
            } else {
                // Only the first call in state 1 or 2 stores hj, moves to state 2 and registers
                // the callback on ea.x. Setting A makes later calls return the same ea.x.
                ea.F = 2;
                ea.A = true;
                ea.C = hj;
                ea.D.v();
                ea.x.f(new DelegatingRunnable(4, ea), Al.f);
                result = ea.x;
            }
        }
        return result;
    }

    @Override
    public void e(Object obj) {
        Object delegate = this.delegate;
        // Variant 3 expects obj to be an Af and delegate an ak. Every other variant expects a Kp
        // and an A40.
        switch (variant) {
            case 3:
                ((Af) obj).A((ak) delegate);
                return;
            default:
                {
                    Kp kp = (Kp) obj;
                    int marker = V30.T;
                    Ao ao = ((A40) delegate).n;
                    kp.h();
                    return;
                }
        }
    }
}
