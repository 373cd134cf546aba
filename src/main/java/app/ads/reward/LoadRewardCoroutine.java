/*
 * Coroutine body that loads one rewarded interstitial for a given AdGms entry through the Google
 * Mobile Ads SDK. It first registers the optional result listener with the loader's state. It then
 * starts an SDK load only when the config does not already mark that ad as loading, so a second
 * request for an ad in flight just waits on the first load's result. The nested SDK callback
 * stores or clears the ad, refreshes the overlay, marks the load done and calls notifyListeners
 * with true or false.
 */
package app.ads.reward;

import app.logging.AdActionLogger;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

import app.ads2.RequestBuilder;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.Unit;

import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;

import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;

import ads.mediation.AdGms;
import ads.mediation.AdResultListener;
import ads.mediation.AdUnitType;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.tordazo.supremo.supremo.units.reward.RewardInterLoader$loadReward$1", f = "RewardInterLoader.kt", l = {}, m = "invokeSuspend")
public final class LoadRewardCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AdResultListener listener;
    public final RewardInterLoader loader;
    public final AdGms ad;

    // The continuation is null when launched from loadAll; create passes the real one when the
    // coroutine machinery starts the body.
    public LoadRewardCoroutine(RewardInterLoader.LoadResultListener listener, RewardInterLoader rewardInterLoader, AdGms adGms, Continuation continuation) {
        super(2, continuation);
        this.listener = listener;
        this.loader = rewardInterLoader;
        this.ad = adGms;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh instance bound to the given continuation and runs its body at once. The
        // body never suspends, so it completes in this call.
        return ((LoadRewardCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation) new LoadRewardCoroutine((RewardInterLoader.LoadResultListener) this.listener, this.loader, this.ad, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure, before any listener is registered
        // or load started.
        ResultKt.throwOnFailure(obj);
        RewardInterLoader rewardInterLoader = this.loader;
        AdGms adGms = this.ad;
        AdResultListener adResultListener = this.listener;
        // The listener is registered even when a load is already running, so a caller arriving
        // mid-load still receives that load's result.
        if (adResultListener != null) {
            rewardInterLoader.getState().addListener(adGms, adResultListener);
        }
        // Start a new load only when this ad is not already loading.
        if (!rewardInterLoader.getConfig().isLoading(adGms)) {
            AdUnitType adUnitType = AdUnitType.REWARD_INTER;
            String id = adGms.getId();
            AdActionLogger.logActionWithKey("Global Action: start load", adUnitType, adGms.key, id);
            // Marked loading before the SDK call, so a coroutine launched for the same ad in the
            // meantime only adds its listener and does not start a duplicate load.
            rewardInterLoader.getConfig().markLoading(adGms);
            String id2 = adGms.getId();
            AdRequest request = RequestBuilder.buildRequest();
            InterLoadCallback interLoadCallback = new InterLoadCallback(adGms, rewardInterLoader);
            RewardedInterstitialAd.load(rewardInterLoader.context, id2, request, interLoadCallback);
        }
        return Unit.INSTANCE;
    }

    // SDK load callback for one ad. Both outcomes end with markDone, so the next loadAll may try
    // this ad again.
    public static final class InterLoadCallback extends RewardedInterstitialAdLoadCallback {
        public final AdGms ad;
        public final RewardInterLoader loader;

        public InterLoadCallback(AdGms adGms, RewardInterLoader rewardInterLoader) {
            super();
            this.ad = adGms;
            this.loader = rewardInterLoader;
        }

        @Override
        public final void onAdFailedToLoad(LoadAdError loadFailure) {
            AdUnitType adUnitType = AdUnitType.REWARD_INTER;
            AdGms adGms = this.ad;
            AdActionLogger.logAdLoadFailure(adUnitType, adGms.key, adGms.getId(), loadFailure);
            // Clearing the stored ad on failure makes getBannerAd return null, so RewardCallback
            // neither attaches a callback nor shows anything for it.
            adGms.setBannerAd(null);
            RewardInterLoader rewardInterLoader = this.loader;
            rewardInterLoader.getOverlay().updateGms(adGms);
            // markDone runs before notifyListeners, so a listener that starts a new load is not
            // blocked by the isLoading check.
            rewardInterLoader.getConfig().markDone(adGms);
            rewardInterLoader.getState().notifyListeners(adGms, false);
        }

        @Override
        public final void onAdLoaded(RewardedInterstitialAd loadedAd) {
            AdUnitType adUnitType = AdUnitType.REWARD_INTER;
            AdGms adGms = this.ad;
            AdActionLogger.logActionWithKey("Global Action: loaded", adUnitType, adGms.key, adGms.getId());
            // The ad is stored before notifyListeners, so listeners reached through that call can
            // read it.
            adGms.setBannerAd(loadedAd);
            RewardInterLoader rewardInterLoader = this.loader;
            rewardInterLoader.getOverlay().updateGms(adGms);
            rewardInterLoader.getConfig().markDone(adGms);
            rewardInterLoader.getState().notifyListeners(adGms, true);
        }
    }
}
