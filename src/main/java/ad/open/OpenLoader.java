/*
 * Holds the shared pieces for loading app-open ads: the app context, the ad configuration, a
 * lazily built AvailableAds cache of the open-type units, and a one-shot listener slot that a show
 * attempt fills and clears. loadOpen walks the cache's available items and launches a
 * LoadOpenCoroutine for each on SupremoImp's scope.
 */
package ad.open;

import ads.interstitial.AvailableAds;
import ads.mediation.AdConfig;
import ads.mediation.AdGms;
import ads.mediation.AdUnitType;

import android.content.Context;

import app.ads2.SupremoImp;
import app.ads2.ServiceLocator;
import kotlinx.coroutines.BuildersKt;

import kotlin.LazyKt;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

public final class OpenLoader extends ServiceLocator {
    public final Context appContext;
    public final AdConfig supremo;
    public final Lazy adCache;
    /**
     * Set by ShowAdCoroutine just before it looks for a ready ad and reset to null after use;
     * loadOpen does not read it.
     */
    public OnAdAvailableListener listener;

    public OpenLoader(Context context, AdConfig supremoData) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(supremoData, "supremoData");
        this.appContext = context;
        this.supremo = supremoData;
        this.adCache = LazyKt.lazy(new Function0<AvailableAds>() {
            @Override
            public AvailableAds invoke() {
                // Built on first use from the units the config lists for the OPEN type.
                return new AvailableAds(0, OpenLoader.this.supremo.getUnitsByType(AdUnitType.OPEN));
            }
        });
    }

    /**
     * Launches one load per available item, each reporting to the shared no-op callback. If
     * SupremoImp.scope is null nothing loads and nothing is reported.
     */
    public static void loadOpen(OpenLoader loader) {
        NoOpResultCallback noOp = NoOpResultCallback.NO_OP;
        for (Object item : ((AvailableAds) loader.adCache.getValue()).getAvailableItems()) {
            AdGms gms = (AdGms) item;
            // Each slot gets its own wrapper around the same no-op function.
            InterCallbackWrapper callbackWrapper = new InterCallbackWrapper(noOp);
            CoroutineScope scope = SupremoImp.scope;
            if (scope != null) {
                BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LoadOpenCoroutine(callbackWrapper, loader, gms, null));
            }
        }
    }

    public interface OnAdAvailableListener {
        void onAvailable(AdGms gms);
    }
}
