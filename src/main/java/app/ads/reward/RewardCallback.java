package app.ads.reward;

import adconfig.OpenAdConfig;

import app.logging.AdActionLogger;

import adsdk.AdFailure;

import android.app.Activity;
import android.app.Dialog;

import app.ads2.RewardResultCallback;
import app.ads2.ServiceLocator;

import dialogs.RewardDialog;

import functions.Func1;

import camera.control.CameraCloseTask;

import host.HostActivity;

import jobs.ScopeUtils;

import lang.VoidValue;

import rewarded.RewardedInterAd;

import runtime.BoolRef;

import ads.mediation.AdGms;
import ads.mediation.AdUnitType;

import support.ScreenContentCallback;

/**
 * Handles one rewarded request. It shows a loading dialog, then either shows the ad or reports
 * false. cancelled and rewardEarned are BoolRefs shared with the caller.
 */
public final class RewardCallback implements ServiceLocator.AdLoadAction {
    public final RewardAdManager manager;
    public final BoolRef cancelled;
    public final Activity activity;
    public final Func1<Boolean, VoidValue> onResult;
    public final BoolRef rewardEarned;
    public final String placement;

    public RewardCallback(RewardAdManager rewardAdManager, BoolRef cancelled, HostActivity activity,
            RewardResultCallback onResult, BoolRef rewardEarned) {
        this.manager = rewardAdManager;
        this.cancelled = cancelled;
        this.activity = activity;
        this.onResult = onResult;
        this.rewardEarned = rewardEarned;
        this.placement = "Translator2_RewardInter_1682060561906";
    }

    @Override
    public final void onSelected(AdGms reward) {
        RewardAdManager manager = this.manager;
        manager.hideDialog();
        BoolRef cancelled = this.cancelled;
        // A cancel during loading drops the ad and resets the flag for the next request. onResult
        // is not called on this path.
        if (cancelled.value) {
            cancelled.value = false;
            return;
        }
        RewardedInterAd interstitialAd = reward.getInterstitialAd();
        if (interstitialAd != null) {
            // Set before show so that shown, dismissed and failed events reach InterAdCallback.
            interstitialAd.setContentCallback(new InterAdCallback(this.manager, this.onResult, this.rewardEarned, reward, this.placement));
        }
        // Forces the lazy OpenAdConfig to be created before the static isEnabled check. When that
        // check is false, the ad stays loaded but is not shown.
        manager.openAdConfigLazy.getValue();
        if (OpenAdConfig.isEnabled()) {
            RewardedInterAd interstitialAd2 = reward.getInterstitialAd();
            if (interstitialAd2 != null) {
                CameraCloseTask rewardHandler = new CameraCloseTask(1, this.rewardEarned);
                interstitialAd2.show(this.activity, rewardHandler);
            }
        }
    }

    @Override
    public final void onStarted() {
        this.manager.hideDialog();
        // Reports false at once and closes any dialog.
        Boolean result = Boolean.FALSE;
        this.onResult.call(result);
    }

    @Override
    public final void onFinished() {
        RewardAdManager manager = this.manager;
        manager.hideDialog();
        // If already cancelled, reports false and opens no dialog. Otherwise a new dialog replaces
        // the one just hidden.
        if (this.cancelled.value) {
            Boolean result = Boolean.FALSE;
            this.onResult.call(result);
            return;
        }
        manager.loadingDialog = new RewardDialog(this.activity);
        Dialog dialog = manager.loadingDialog;
        if (dialog != null) {
            dialog.show();
        }
    }

    public static final class InterAdCallback extends ScreenContentCallback {
        public final RewardAdManager manager;
        public final Func1<Boolean, VoidValue> onResult;
        public final BoolRef rewardEarned;
        public final AdGms ad;
        public final String placement;

        public InterAdCallback(RewardAdManager rewardAdManager, Func1<? super Boolean, VoidValue> onResult,
                BoolRef rewardEarned, AdGms ad, String placement) {
            super();
            this.manager = rewardAdManager;
            this.onResult = (Func1<Boolean, VoidValue>) onResult;
            this.rewardEarned = rewardEarned;
            this.ad = ad;
            this.placement = placement;
        }

        @Override
        public final void onDismissed() {
            RewardAdManager manager = this.manager;
            manager.hideDialog();
            RewardState.isAdShowing = false;
            Boolean earned = this.rewardEarned.value;
            this.onResult.call(earned);
            RewardInterLoader interLoader = manager.getInterLoader();
            AdGms adGms = this.ad;
            interLoader.getOverlay().onAdUsed(adGms);
            manager.getInterLoader().loadAll(NoOpBiAction.INSTANCE);
        }

        @Override
        public final void onShowFailed(AdFailure adError) {
            RewardAdManager manager = this.manager;
            manager.hideDialog();
            RewardState.isAdShowing = false;
            ScopeUtils.cancelChildren(manager.getScope().getCoroutineContext());
            Boolean result = Boolean.FALSE;
            this.onResult.call(result);
            RewardInterLoader interLoader = manager.getInterLoader();
            AdGms adGms = this.ad;
            interLoader.getOverlay().onAdUsed(adGms);
            manager.getInterLoader().loadAll(NoOpBiAction.INSTANCE);
        }

        @Override
        public final void onShown() {
            RewardAdManager manager = this.manager;
            // Once the ad is on screen, work still pending in the manager scope is cancelled.
            ScopeUtils.cancelChildren(manager.getScope().getCoroutineContext());
            manager.hideDialog();
            AdActionLogger.logAction(AdUnitType.REWARD_INTER, "Global Action: show", this.placement);
            RewardState.isAdShowing = true;
        }
    }
}
