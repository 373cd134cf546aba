/*
 * Loads interstitial ads through the Google Mobile Ads SDK and keeps them in a lazily built
 * AvailableAds cache. loadAdAt walks the cache's unloaded entries in priority order. loadAd starts
 * one coroutine per entry that registers the result listener, skips entries already loading and
 * calls InterstitialAd.load. InterLoadListener stores the loaded ad, or null, in the entry,
 * updates the cache, clears the loading mark and notifies registered listeners. pendingCallback is
 * a single slot, so it holds the listener of only one show request at a time.
 */
package ads.interstitial;

import ads.loading.LoadingCallback;
import ads.mediation.AdConfig;
import ads.mediation.AdGms;
import ads.mediation.AdResultListener;
import ads.mediation.AdUnitType;
import ads.revenue.PaidEventHandler;
import ads.util.PriorityUtils;
import app.ads2.RequestBuilder;
import app.ads2.ServiceLocator;
import app.ads2.SupremoImp;
import app.logging.AdActionLogger;
import kotlinx.coroutines.BuildersKt;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.CoroutineScope;

/**
 * Manages loading and caching of interstitial ads.
 */
public final class InterLoader extends ServiceLocator {
    /**
     * Set by InterManager.showInter and cleared by AdItemCallback or by showInter once a result is
     * delivered; a newer request overwrites a listener still waiting.
     */
    public ServiceLocator.StatusListener pendingCallback;
    public final Context appContext;
    public final AdConfig supremoData;

    /**
     * Built on the first getAdCache call from the interstitial units configured at that moment;
     * later calls return the same cache.
     */
    public final Lazy adCache$delegate = LazyKt.lazy(new AvailableAdsInit());

    /**
     * Initializes the loader with application context and ad configuration.
     */
    public InterLoader(Context context, AdConfig adConfig) {
        super();
        this.appContext = context;
        this.supremoData = adConfig;
    }

    public final AvailableAds getAdCache() {
        return (AvailableAds)this.adCache$delegate.getValue();
    }

    /**
     * Loads available interstitial ads starting from a specific index.
     * Ads with a priority above 2 are loaded one after another; once an ad with a lower
     * priority is reached, it and all following ads are loaded at once.
     *
     * @param callback Optional loading state listener.
     * @param adsList Optional list of ads to use instead of cached ones.
     * @param index Starting index for loading.
     * @param actionLoad Callback invoked with the result of each load.
     */
    public final void loadAdAt(LoadingCallback callback, ArrayList<AdGms> adsList, int index, Function2<? super AdGms, ? super Boolean, Unit> actionLoad) {
        // A null list means a fresh snapshot of the cache. Recursive calls pass the same list, so
        // the walk follows the order fixed at the first call even if entries load meanwhile.
        ArrayList<AdGms> items = adsList == null ? this.getAdCache().getAvailableItems() : adsList;
        // Kept in an IntRef so ShowAfterLoadCallback can advance it and pass the next index back
        // in.
        Ref.IntRef counter = new Ref.IntRef();
        counter.element = index;

        // An index past the end yields null, and the method returns without calling any callback;
        // this is what ends the sequential chain.
        AdGms gms = (AdGms)CollectionsKt.getOrNull(items, index);
        if (gms != null) {
            // Example: with priority values 4, 3, 1, 1 and index 0, entry 0 loads first and its
            // result starts entry 1. Entry 1's result then starts entries 2 and 3 together.
            if (PriorityUtils.priorityValue(gms.priority) > 2) {
                if (callback != null) {
                    callback.onLoadStart();
                }
                this.loadAd(gms, new ShowAfterLoadCallback(callback, actionLoad, counter, this, items));
            } else {
                // Loads every entry from the current index to the last one without waiting. Each
                // result goes to actionLoad through ReloadCallback, and nothing continues
                // afterwards; onLoadStart is not called on this path.
                int i = counter.element;
                int end = CollectionsKt.getLastIndex(items);
                if (i <= end) {
                    do {
                        AdGms item = (AdGms)CollectionsKt.getOrNull(items, i);
                        if (item != null) {
                            this.loadAd(item, new InterLoader.ReloadCallback(actionLoad));
                        }

                        // Breaking when i reaches end, before the increment, stops the loop at the
                        // last index.
                        if (i == end) {
                            break;
                        }

                        ++i;
                    } while(true);
                }
            }
        }

    }

    public final void loadAd(AdGms gms, AdResultListener callback) {
        // If SupremoImp.scope is null, no coroutine starts and the callback is never invoked.
        CoroutineScope scope = SupremoImp.scope;
        if (scope != null) {
            BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LoadInterSuspend(callback, this, gms, null));
        }

    }

    /**
     * Creates the ad cache from the configured interstitial units.
     */
    private final class AvailableAdsInit extends Lambda implements Function0 {
        AvailableAdsInit() {
            super(0);
        }

        @Override
        public final AvailableAds invoke() {
            return new AvailableAds(0, InterLoader.this.supremoData.getUnitsByType(AdUnitType.INTERSTITIAL));
        }
    }

    /**
     * Coroutine that handles loading an interstitial ad using Google AdMob SDK.
     */
    public static final class LoadInterSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
        public final AdResultListener callback;
        public final InterLoader loader;
        public final AdGms adGms;

        public LoadInterSuspend(AdResultListener callback, InterLoader loader, AdGms adGms, Continuation completion) {
            super(2, completion);
            this.callback = callback;
            this.loader = loader;
            this.adGms = adGms;
        }

        @Override
        public final Object invoke(Object scope, Object completion) {
            // Builds a fresh copy bound to the given continuation through create and runs its body
            // at once.
            return ((LoadInterSuspend) (Object) create(scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Continuation<Unit> create(Object value, Continuation<?> completion) {
            return (Continuation) new LoadInterSuspend(callback, loader, adGms, completion);
        }

        @Override
        public final Object invokeSuspend(Object result) {
            // Rethrows if the coroutine was resumed with a failure, before any work is done.
            ResultKt.throwOnFailure(result);
            InterLoader loader = this.loader;
            AdGms adGms = this.adGms;
            if (callback != null) {
                // The listener is registered before the loading check, so a request for an entry
                // already being loaded still receives the result when that load finishes.
                loader.getState().addListener(adGms, callback);
            }

            // An ad that is already loading is not requested again.
            if (!loader.getConfig().isLoading(adGms)) {
                AdActionLogger.logAction(AdUnitType.INTERSTITIAL, "Global Action: start load", adGms.key, adGms.getId(), PriorityUtils.priorityName(adGms.priority));
                // Marked before the SDK call so that a concurrent request for the same entry skips
                // a second load; markDone in InterLoadListener clears the mark.
                loader.getConfig().markLoading(adGms);
                String id = adGms.getId();

                loader.getListener();
                AdRequest request = RequestBuilder.buildRequest();
                InterLoadListener listener = new InterLoadListener(adGms, loader);
                // The SDK answers later through InterLoadListener, not within this coroutine.
                InterstitialAd.load(loader.appContext, id, request, listener);
            }

            return Unit.INSTANCE;
        }

        public static final class InterLoadListener extends InterstitialAdLoadCallback {
            public final AdGms adGms;
            public final InterLoader loader;

            public InterLoadListener(AdGms gms, InterLoader interLoader) {
                super();
                this.adGms = gms;
                this.loader = interLoader;
            }

            @Override
            public final void onAdFailedToLoad(LoadAdError error) {
                AdGms gms = this.adGms;
                AdActionLogger.logAdLoadFailure(AdUnitType.INTERSTITIAL, gms.key, gms.getId(), error);
                // Clearing the ad before updateGms lets the cache list the entry as available for
                // loading again.
                gms.setInterstitialAd(null);
                InterLoader loader = this.loader;
                loader.getAdCache().updateGms(gms);
                // markDone runs before notifyListeners, so a listener that requests the same entry
                // again is not stopped by the loading check.
                loader.getConfig().markDone(gms);
                loader.getState().notifyListeners(gms, false);
            }

            @Override
            public final void onAdLoaded(InterstitialAd ad) {
                AdGms gms = this.adGms;
                String key = gms.key;
                String id = gms.getId();
                String priorityName = PriorityUtils.priorityName(gms.priority);
                String adapter = "Adapter: " + ad.getResponseInfo().getMediationAdapterClassName();
                AdActionLogger.logAction(AdUnitType.INTERSTITIAL, "Global Action: loaded", key, id, priorityName, adapter);
                InterLoader loader = this.loader;
                ad.setOnPaidEventListener(new PaidEventHandler(1));
                // The ad is stored before updateGms and notifyListeners, so listeners can read it
                // from the entry through getInterstitialAd.
                gms.setInterstitialAd(ad);
                loader.getAdCache().updateGms(gms);
                loader.getConfig().markDone(gms);
                loader.getState().notifyListeners(gms, true);
            }
        }
    }

    /**
     * Used by the parallel path of loadAdAt: it forwards each result to actionLoad and starts no
     * further loads.
     */
    public static final class ReloadCallback implements AdResultListener {
        public final Function2<AdGms, Boolean, Unit> actionLoad;

        public ReloadCallback(Function2<? super AdGms, ? super Boolean, Unit> actionLoad) {
            this.actionLoad = (Function2<AdGms, Boolean, Unit>) actionLoad;
        }

        @Override
        public final void onResult(AdGms inter, boolean success) {
            Function2<AdGms, Boolean, Unit> actionLoad = this.actionLoad;
            actionLoad.invoke(inter, success);
        }
    }

    /**
     * Internal callback that continues loading the next ad after the current one completes.
     */
    public static final class ShowAfterLoadCallback implements AdResultListener {
        public final LoadingCallback callback;
        public final Function2<AdGms, Boolean, Unit> actionLoad;
        public final Ref.IntRef counter;
        public final InterLoader loader;
        public final ArrayList<AdGms> items;

        public ShowAfterLoadCallback(LoadingCallback callback, Function2<? super AdGms, ? super Boolean, Unit> actionLoad, Ref.IntRef counter, InterLoader loader, ArrayList<AdGms> items) {
            this.callback = callback;
            this.actionLoad = (Function2<AdGms, Boolean, Unit>) actionLoad;
            this.counter = counter;
            this.loader = loader;
            this.items = items;
        }

        @Override
        public final void onResult(AdGms inter, boolean success) {
            LoadingCallback callback = this.callback;
            if (callback != null) {
                // Pairs with the onLoadStart call made before this entry's load began.
                callback.onLoadEnd();
            }

            // actionLoad is told first. Then the shared counter advances and loadAdAt continues
            // with the same list; the chain ends once the next index is past the end.
            actionLoad.invoke(inter, success);
            int next = ++counter.element;
            loader.loadAdAt(callback, items, next, actionLoad);
        }
    }
}
