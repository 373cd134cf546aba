/*
 * Runs one app-open ad load for a single slot as a coroutine body, then handles its outcome.
 * invokeSuspend registers the caller's listener with the loader's state, and sends a request only
 * if the loader's config does not already mark that slot as loading; the slot is marked loading
 * before the request goes out. LoadOpenCallback then stores or clears the ad on the slot,
 * refreshes the loader's ad cache, marks the slot done and notifies the listeners with true or
 * false. The coroutine and the callback share the OpenLoader's config and state objects.
 */
package ad.open;

import ads.interstitial.AvailableAds;
import app.logging.AdActionLogger;
import ads.mediation.AdGms;
import ads.mediation.AdResultListener;
import ads.mediation.AdUnitType;

import app.ads2.RequestBuilder;
import ads.revenue.PaidEventHandler;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.tordazo.supremo.supremo.units.open.OpenLoader$loadOpen$1", f = "OpenLoader.kt", l = {}, m = "invokeSuspend")
public final class LoadOpenCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AdResultListener callback;
    public final OpenLoader loader;
    public final AdGms inter;


    @Override
    public Object invoke(Object scope, Object completion) {
        // Builds a fresh instance bound to the given continuation and runs its body at once with
        // Unit; the scope argument is only cast, never used.
        return ((LoadOpenCoroutine) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }


    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // The copy keeps the same listener, loader and slot, and casts the listener back to
        // InterCallbackWrapper, the only listener type the constructor accepts.
        return (Continuation<Unit>) (Continuation) (new LoadOpenCoroutine((InterCallbackWrapper) this.callback, this.loader, this.inter, completion));
    }

    @Override
    public final Object invokeSuspend(Object result) {

        Object coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        AdResultListener callback = this.callback;
        // Registration happens before the loading check, so it takes place whether or not a new
        // request is started for this slot.
        if (callback != null) {
            this.loader.getState().addListener(this.inter, callback);
        }

        // A request is sent only while the slot is not marked loading; markLoading runs before the
        // asynchronous load so that a repeat launch for the same slot sees the mark.
        if (!this.loader.getConfig().isLoading(this.inter)) {
            AdActionLogger.logActionWithKey("Global Action: start load", AdUnitType.OPEN, this.inter.key, this.inter.getId());
            this.loader.getConfig().markLoading(this.inter);
            String adUnitId = this.inter.getId();
            this.loader.getListener();
            AdRequest request = RequestBuilder.buildRequest();

            AppOpenAd.load(this.loader.appContext, adUnitId, request, new LoadOpenCallback(this.inter,
                    this.loader));
        }

        return Unit.INSTANCE;
    }

    public LoadOpenCoroutine(InterCallbackWrapper callback, OpenLoader loader, AdGms inter, Continuation continuation) {
        super(2, continuation);
        this.callback = callback;
        this.loader = loader;
        this.inter = inter;
    }


    public static final class LoadOpenCallback extends AppOpenAd.AppOpenAdLoadCallback {
        public final AdGms gms;
        public final OpenLoader loader;

        public LoadOpenCallback(AdGms gms, OpenLoader loader) {
            this.gms = gms;
            this.loader = loader;
        }

        @Override
        public void onAdLoaded(AppOpenAd ad) {
            Intrinsics.checkNotNullParameter(ad, "p0");
            AdActionLogger.logActionWithKey("Global Action: loaded", AdUnitType.OPEN, this.gms.key, this.gms.getId());
            ad.setOnPaidEventListener(new PaidEventHandler(2));
            // The ad is attached to the slot before the cache refresh and the listener
            // notification, so listeners told true can read it from the slot.
            this.gms.setAppOpenAd(ad);
            ((AvailableAds) this.loader.adCache.getValue()).updateGms(this.gms);
            // Both outcomes end with markDone and notifyListeners, so the loading mark is cleared
            // whether the load succeeds or fails.
            this.loader.getConfig().markDone(this.gms);
            this.loader.getState().notifyListeners(this.gms, true);
        }

        @Override
        public void onAdFailedToLoad(LoadAdError error) {
            AdActionLogger.logAdLoadFailure(AdUnitType.OPEN, this.gms.key, this.gms.getId(), error);
            // Clearing the ad leaves no stale ad on a failed slot when the cache is refreshed.
            this.gms.setAppOpenAd(null);
            ((AvailableAds) this.loader.adCache.getValue()).updateGms(this.gms);
            this.loader.getConfig().markDone(this.gms);
            this.loader.getState().notifyListeners(this.gms, false);
        }
    }

}
