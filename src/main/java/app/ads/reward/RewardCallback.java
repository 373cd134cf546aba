/*
 * ActionListener that drives a single reward-interstitial request for one activity. onFinished
 * shows a loading RewardDialog unless the request was cancelled. onStarted and a cancelled
 * onFinished report false right away. onSelected hides the dialog, attaches an InterAdCallback and
 * shows the ad when OpenAdConfig is enabled. Two BooleanRefs are shared with the caller: cancelled
 * is read and reset here, and rewardEarned is set by the SDK's reward listener. InterAdCallback
 * later reports the result through onResult, reports false when showing fails, and in both cases
 * resets the ad and reloads every available unit.
 */
package app.ads.reward;

import ads.config.OpenAdConfig;

import app.logging.AdActionLogger;

import com.google.android.gms.ads.AdError;

import android.app.Activity;
import android.app.Dialog;


import app.ads2.ServiceLocator;

import dialogs.RewardDialog;

import kotlin.jvm.functions.Function1;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import app.ads2.InterstitialLoadTask;

import androidx.fragment.app.FragmentActivity;

import kotlinx.coroutines.SupervisorKt;

import kotlin.Unit;

import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;

import kotlin.jvm.internal.Ref.BooleanRef;

import ads.mediation.AdGms;
import ads.mediation.AdUnitType;

import com.google.android.gms.ads.FullScreenContentCallback;

public final class RewardCallback implements ServiceLocator.ActionListener {
    public final RewardAdManager manager;
    public final BooleanRef cancelled;
    public final Activity activity;
    public final Function1<Boolean, Unit> onResult;
    public final BooleanRef rewardEarned;
    public final String placement;

    public RewardCallback(RewardAdManager rewardAdManager, BooleanRef cancelled, FragmentActivity activity,
            InterstitialLoadTask onResult, BooleanRef rewardEarned) {
        this.manager = rewardAdManager;
        this.cancelled = cancelled;
        this.activity = activity;
        this.onResult = onResult;
        this.rewardEarned = rewardEarned;
        // Fixed label used only as the log key when the ad is shown.
        this.placement = "Translator2_RewardInter_1682060561906";
    }

    @Override
    public final void onSelected(AdGms reward) {
        RewardAdManager manager = this.manager;
        manager.hideDialog();
        BooleanRef cancelled = this.cancelled;
        // A cancelled request consumes the flag, resetting it so the next selection proceeds. The
        // loaded ad stays stored and unshown, and onResult is not called here.
        if (cancelled.element) {
            cancelled.element = false;
            return;
        }
        RewardedInterstitialAd interstitialAd = reward.getBannerAd();
        if (interstitialAd != null) {
            // The callback is attached before show, so dismissal and show failure reach onResult.
            // A null ad means a failed load and skips both steps.
            interstitialAd.setFullScreenContentCallback(new InterAdCallback(this.manager, this.onResult, this.rewardEarned, reward, this.placement));
        }
        // The value is discarded; the call only forces OpenAdConfig to be built before the static
        // isEnabled check runs.
        manager.openAdConfigLazy.getValue();
        if (OpenAdConfig.isEnabled()) {
            RewardedInterstitialAd interstitialAd2 = reward.getBannerAd();
            if (interstitialAd2 != null) {
                // Fires only when the user earns the reward; onAdDismissedFullScreenContent later
                // reports this flag, so closing early reports false.
                OnUserEarnedRewardListener rewardHandler = item -> this.rewardEarned.element = true;
                interstitialAd2.show(this.activity, rewardHandler);
            }
        }
    }

    @Override
    public final void onStarted() {
        // Reports false at once; no ad is shown for this request.
        this.manager.hideDialog();
        Boolean result = Boolean.FALSE;
        this.onResult.invoke(result);
    }

    @Override
    public final void onFinished() {
        RewardAdManager manager = this.manager;
        manager.hideDialog();
        // A request cancelled before loading finished reports false and shows no dialog.
        if (this.cancelled.element) {
            Boolean result = Boolean.FALSE;
            this.onResult.invoke(result);
            return;
        }
        manager.loadingDialog = new RewardDialog(this.activity);
        Dialog dialog = manager.loadingDialog;
        if (dialog != null) {
            dialog.show();
        }
    }

    /**
     * Full-screen callback for one shown ad. Dismissal and show failure both hide the dialog,
     * clear RewardState.isAdShowing, report a result, reset the ad in the overlay and reload all
     * units.
     */
    public static final class InterAdCallback extends FullScreenContentCallback {
        public final RewardAdManager manager;
        public final Function1<Boolean, Unit> onResult;
        public final BooleanRef rewardEarned;
        public final AdGms ad;
        public final String placement;

        public InterAdCallback(RewardAdManager rewardAdManager, Function1<? super Boolean, Unit> onResult,
                BooleanRef rewardEarned, AdGms ad, String placement) {
            super();
            this.manager = rewardAdManager;
            this.onResult = (Function1<Boolean, Unit>) onResult;
            this.rewardEarned = rewardEarned;
            this.ad = ad;
            this.placement = placement;
        }

        @Override
        public final void onAdDismissedFullScreenContent() {
            RewardAdManager manager = this.manager;
            manager.hideDialog();
            RewardState.isAdShowing = false;
            Boolean earned = this.rewardEarned.element;
            this.onResult.invoke(earned);
            RewardInterLoader interLoader = manager.getInterLoader();
            AdGms adGms = this.ad;
            interLoader.getOverlay().resetGms(adGms);
            manager.getInterLoader().loadAll(NoOpBiAction.INSTANCE);
        }

        @Override
        public final void onAdFailedToShowFullScreenContent(AdError adError) {
            RewardAdManager manager = this.manager;
            manager.hideDialog();
            RewardState.isAdShowing = false;
            // Cancels the running children of the manager's scope while keeping the scope itself
            // usable.
            kotlinx.coroutines.JobKt.cancelChildren(manager.getScope().getCoroutineContext(), null);
            Boolean result = Boolean.FALSE;
            this.onResult.invoke(result);
            RewardInterLoader interLoader = manager.getInterLoader();
            AdGms adGms = this.ad;
            interLoader.getOverlay().resetGms(adGms);
            manager.getInterLoader().loadAll(NoOpBiAction.INSTANCE);
        }

        @Override
        public final void onAdShowedFullScreenContent() {
            RewardAdManager manager = this.manager;
            // Children of the scope are cancelled once the ad is on screen, the same step taken
            // when showing fails.
            kotlinx.coroutines.JobKt.cancelChildren(manager.getScope().getCoroutineContext(), null);
            manager.hideDialog();
            AdActionLogger.logAction(AdUnitType.REWARD_INTER, "Global Action: show", this.placement);
            RewardState.isAdShowing = true;
        }
    }
}
