package app.ads.reward;

import app.logging.AdActionLogger;

import adsdk.AdRequestSpec;
import adsdk.LoadFailure;

import app.ads2.RequestBuilder;

import async.AsyncScope;

import execution.Resumable;

import functions.Func2;

import lang.Results;
import lang.VoidValue;

import loading.LoadCallback;

import rewarded.RewardedInterAd;

import ads.mediation.AdGms;
import ads.mediation.AdResultListener;
import ads.mediation.AdUnitType;

import suspendimpl.CoroutineImpl;
import suspendimpl.CoroutineMetadata;

/**
 * Finishes in one pass with no suspension. It hands the listener over, then starts a load for the
 * unit unless one is already running.
 */
@CoroutineMetadata(c = "com.tordazo.supremo.supremo.units.reward.RewardInterLoader$loadReward$1", f = "RewardInterLoader.kt", l = {}, m = "invokeSuspend")
public final class LoadRewardCoroutine extends CoroutineImpl implements Func2 {
    public final AdResultListener listener;
    public final RewardInterLoader loader;
    public final AdGms ad;

    public LoadRewardCoroutine(RewardInterLoader.LoadResultListener listener, RewardInterLoader rewardInterLoader, AdGms adGms, Resumable continuation) {
        super(2, continuation);
        this.listener = listener;
        this.loader = rewardInterLoader;
        this.ad = adGms;
    }

    @Override
    public final Object call(Object obj, Object obj2) {
        return ((LoadRewardCoroutine) create((AsyncScope) obj, (Resumable) obj2)).resume(VoidValue.INSTANCE);
    }

    @Override
    public final Resumable<VoidValue> create(Object obj, Resumable<?> continuation) {
        return new LoadRewardCoroutine((RewardInterLoader.LoadResultListener) this.listener, this.loader, this.ad, continuation);
    }

    @Override
    public final Object resume(Object obj) {
        // A failure result passed to resume is rethrown before any load starts.
        Results.throwOnFailure(obj);
        RewardInterLoader rewardInterLoader = this.loader;
        AdGms adGms = this.ad;
        AdResultListener adResultListener = this.listener;
        if (adResultListener != null) {
            // The listener is handed over even when the load below is skipped.
            rewardInterLoader.getNativeLoader().accept(adGms, adResultListener);
        }
        // Start a new load only when this ad is not already loading.
        if (!rewardInterLoader.getConfig().isLoading(adGms)) {
            AdUnitType adUnitType = AdUnitType.REWARD_INTER;
            String id = adGms.getId();
            AdActionLogger.logAdAction("Global Action: start load", adUnitType, adGms.key, id);
            // Marked as loading before the request, so another coroutine for the same unit does
            // not start a duplicate.
            rewardInterLoader.getConfig().markLoading(adGms);
            String id2 = adGms.getId();
            AdRequestSpec request = RequestBuilder.build();
            InterLoadCallback interLoadCallback = new InterLoadCallback(adGms, rewardInterLoader);
            RewardedInterAd.load(rewardInterLoader.context, id2, request, interLoadCallback);
        }
        return VoidValue.INSTANCE;
    }

    // Both outcomes update the holder, clear the loading mark and notify with the result. A
    // failure also sets the unit's ad to null.
    public static final class InterLoadCallback extends LoadCallback {
        public final AdGms ad;
        public final RewardInterLoader loader;

        public InterLoadCallback(AdGms adGms, RewardInterLoader rewardInterLoader) {
            super();
            this.ad = adGms;
            this.loader = rewardInterLoader;
        }

        @Override
        public final void onFailed(LoadFailure loadFailure) {
            AdUnitType adUnitType = AdUnitType.REWARD_INTER;
            AdGms adGms = this.ad;
            AdActionLogger.logLoadError(adUnitType, adGms.key, adGms.getId(), loadFailure);
            adGms.setInterstitialAd(null);
            RewardInterLoader rewardInterLoader = this.loader;
            rewardInterLoader.getOverlay().onLoadFinished(adGms);
            rewardInterLoader.getConfig().clearLoading(adGms);
            rewardInterLoader.getNativeLoader().notifyLoaded(adGms, false);
        }

        @Override
        public final void onLoaded(Object obj) {
            RewardedInterAd loadedAd = (RewardedInterAd) obj;
            AdUnitType adUnitType = AdUnitType.REWARD_INTER;
            AdGms adGms = this.ad;
            AdActionLogger.logAdAction("Global Action: loaded", adUnitType, adGms.key, adGms.getId());
            // The ad is stored before notifyLoaded, so listeners reached through that call can
            // read it.
            adGms.setInterstitialAd(loadedAd);
            RewardInterLoader rewardInterLoader = this.loader;
            rewardInterLoader.getOverlay().onLoadFinished(adGms);
            rewardInterLoader.getConfig().clearLoading(adGms);
            rewardInterLoader.getNativeLoader().notifyLoaded(adGms, true);
        }
    }
}
