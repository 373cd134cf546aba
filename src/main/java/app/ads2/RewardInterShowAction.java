package app.ads2;

import androidx.fragment.app.FragmentActivity;

import ads.mediation.AdConfig;
import ads.mediation.AdGms;
import ads.mediation.AdUnitModel;
import ads.mediation.AdUnitType;

import ads.config.OpenAdConfig;
import ads.config.ProbabilityChecker;
import ads.interstitial.ShowState;
import ad.open.AdUnit;
import app.ads.reward.InterLoadedAction;
import app.ads.reward.RewardAdManager;
import app.ads.reward.RewardCallback;
import app.ads.reward.RewardInterLoader;
import app.ads.reward.RewardInterLoaderScope;
import app.ads.reward.RewardState;
import app.ads.reward.SetFlagAction;
import app.logging.AdActionLogger;
import app.logging.NetworkUtils;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.CoroutineScope;

import androidx.fragment.app.FragmentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import kotlinx.coroutines.BuildersKt;

/**
 * Tries to show a rewarded interstitial for one fixed placement key. The outcome goes through a
 * InterstitialLoadTask that wraps the callback.
 */
public final class RewardInterShowAction extends Lambda implements Function0 {
    public final FragmentActivity activity;
    public final String key;
    public final long timeoutMs;
    public final Function2<Boolean, Boolean, Unit> callback;

    public RewardInterShowAction(FragmentActivity activity, long timeoutMs, Function2 callback) {
        super(0);
        this.activity = activity;
        this.key = "Translator2_RewardInter_1682060561906";
        this.timeoutMs = timeoutMs;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        SupremoImp supremoImp = SupremoImp.instance;
        Intrinsics.checkNotNull(supremoImp);
        Function2<Boolean, Boolean, Unit> callback = this.callback;
        FragmentActivity activity = this.activity;
        FragmentActivity hostActivity = (FragmentActivity) activity;
        long timeoutMs = this.timeoutMs;
        InterstitialLoadTask resultHolder = new InterstitialLoadTask(hostActivity, timeoutMs, callback);
        Intrinsics.checkNotNullParameter(activity, "activity");
        String[] strArr = new String[1];
        String str = key;
        strArr[0] = str;
        Intrinsics.checkNotNullParameter(str, "key");
        RewardAdManager rewardAdManager = supremoImp.syncManager;
        rewardAdManager.getClass();
        AdUnitType adType = AdUnitType.REWARD_INTER;
        AdActionLogger.logAction(adType, "Action: call show", strArr);
        boolean z = AdConfig.testMode;
        // When ads are blocked, TRUE is reported at once and nothing is loaded or shown.
        if (AdConfig.Companion.shouldUseTestAds()) {
            AdActionLogger.logAction(adType, "Available: blocked (prem, emergency, not active)", str);
            resultHolder.invoke(Boolean.TRUE);
        } else {
            OpenAdConfig checker = (OpenAdConfig) rewardAdManager.openAdConfigLazy.getValue();
            checker.getClass();
            CoroutineScope networkScope = NetworkUtils.scope;
            boolean b = NetworkUtils.isNetworkAvailable(checker.context);
            AdUnitModel unit = checker.supremoData.findUnit(str, adType);
            boolean interShowing = ShowState.showing;
            // All of these must hold: no interstitial, open ad or reward on screen, network
            // connected, and the unit found and enabled.
            boolean z2 = !interShowing && !AdUnit.AdState.showing && b && !RewardState.isAdShowing && unit != null && unit.isEnable;
            int i;
            if (unit != null) {
                i = unit.probability;
            } else {
                // 10 is only written to the log when the unit is missing. The probability check
                // still receives the unit, even a null one.
                i = 10;
            }
            boolean newProbability = ((ProbabilityChecker) checker.probabilityChecker.getValue()).check(unit);
            boolean z3;
            // Show only when both availability and the probability check pass.
            if (!z2 || !newProbability) {
                z3 = false;
            } else {
                z3 = true;
            }
            AdActionLogger.logAction(adType, "Available: ", str, "inter is showing " + ShowState.showing, "internet " + b,
                    "reward is showing " + RewardState.isAdShowing, "open ads is showing " + AdUnit.AdState.showing);
            AdActionLogger.logAction(adType, "Available probability: ", str, i + " " + newProbability);
            AdActionLogger.logAction(adType, "Available: result", String.valueOf(z3));
            if (z3) {
                Ref.BooleanRef firstFlag = new Ref.BooleanRef();
                Ref.BooleanRef secondFlag = new Ref.BooleanRef();
                SetFlagAction setFlagAction = new SetFlagAction(secondFlag);
                CoroutineScope scope = rewardAdManager.getScope();
                long j = rewardAdManager.timeoutMs;
                // Starts alongside the load rather than after it. It uses the manager's timeoutMs,
                // not the timeoutMs given to this action, which goes only to the InterstitialLoadTask.
                BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new RewardInterLoaderScope(j, adType, rewardAdManager, resultHolder, setFlagAction, null));
                RewardInterLoader loader = rewardAdManager.getInterLoader();
                FragmentActivity hostActivity2 = (FragmentActivity) activity;
                RewardCallback rewardCallback = new RewardCallback(rewardAdManager, secondFlag, hostActivity2, resultHolder, firstFlag);
                loader.getClass();
                // The callback is set before the lookup. It is cleared again when the unit is
                // missing or an ad is ready, so only the loading path leaves it set for the load
                // to use.
                loader.pendingAction = rewardCallback;
                AdUnitModel found = loader.getOverlay().findUnitByKey(str);
                if (found == null) {
                    ServiceLocator.ActionListener rewardCallbackHandler = loader.pendingAction;
                    if (rewardCallbackHandler != null) {
                        rewardCallbackHandler.onStarted();
                    }
                    loader.pendingAction = null;
                } else {
                    AdGms ad = found.findFirstAvailable();
                    if (ad == null) {
                        ServiceLocator.ActionListener rewardCallbackHandler2 = loader.pendingAction;
                        if (rewardCallbackHandler2 != null) {
                            rewardCallbackHandler2.onFinished();
                        }
                        loader.loadAll(new InterLoadedAction(loader));
                    } else {
                        ServiceLocator.ActionListener rewardCallbackHandler3 = loader.pendingAction;
                        if (rewardCallbackHandler3 != null) {
                            rewardCallbackHandler3.onSelected(ad);
                        }
                        loader.pendingAction = null;
                    }
                }
            } else {
                resultHolder.invoke(Boolean.FALSE);
            }
        }
        return Unit.INSTANCE;
    }
}
