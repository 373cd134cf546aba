package app.ads2;

import activity.BaseActivity;

import ads.mediation.AdConfig;
import ads.mediation.AdGms;
import ads.mediation.AdUnitModel;
import ads.mediation.AdUnitType;

import app.ads.availability.AvailabilityChecker;
import app.ads.availability.ProbabilityChecker;
import app.ads.interstitial.InterState;
import app.ads.open.OpenAdState;
import app.ads.reward.InterLoadedAction;
import app.ads.reward.RewardAdManager;
import app.ads.reward.RewardCallback;
import app.ads.reward.RewardInterLoader;
import app.ads.reward.RewardInterLoaderScope;
import app.ads.reward.RewardState;
import app.ads.reward.SetFlagAction;
import app.logging.AdActionLogger;
import app.logging.NetworkUtils;

import coroutines.CoroutineScope;

import dispatching.ScopeImpl;

import host.HostActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import runtime.Launcher;

/**
 * Tries to show a rewarded interstitial for one fixed placement key. The outcome goes through a
 * ResultHolder that wraps the callback.
 */
public final class RewardInterShowAction extends Lambda implements Function0 {
    public final BaseActivity activity;
    public final String key;
    public final long timeoutMs;
    public final Function2<Boolean, Boolean, Unit> callback;

    public RewardInterShowAction(HostActivity activity, long timeoutMs, Function2 callback) {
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
        BaseActivity activity = this.activity;
        HostActivity hostActivity = (HostActivity) activity;
        long timeoutMs = this.timeoutMs;
        ResultHolder resultHolder = new ResultHolder(hostActivity, timeoutMs, callback);
        Intrinsics.checkNotNullParameter(activity, "activity");
        String[] strArr = new String[1];
        String str = key;
        strArr[0] = str;
        Intrinsics.checkNotNullParameter(str, "key");
        RewardAdManager rewardAdManager = supremoImp.rewardManager;
        rewardAdManager.getClass();
        AdUnitType adType = AdUnitType.REWARD_INTER;
        AdActionLogger.logAction(adType, "Action: call show", strArr);
        boolean z = AdConfig.testMode;
        // When ads are blocked, TRUE is reported at once and nothing is loaded or shown.
        if (AdConfig.Gate.isBlocked()) {
            AdActionLogger.logAction(adType, "Available: blocked (prem, emergency, not active)", str);
            resultHolder.invoke(Boolean.TRUE);
        } else {
            AvailabilityChecker checker = (AvailabilityChecker) rewardAdManager.availability.getValue();
            checker.getClass();
            ScopeImpl networkScope = NetworkUtils.scope;
            boolean b = NetworkUtils.isConnected(checker.context);
            AdUnitModel unit = checker.units.find(str, adType);
            boolean interShowing = InterState.isShowing;
            // All of these must hold: no interstitial, open ad or reward on screen, network
            // connected, and the unit found and enabled.
            boolean z2 = !interShowing && !OpenAdState.Flags.isShowing && b && !RewardState.isShowing && unit != null && unit.enabled;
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
            AdActionLogger.logDetails(adType, "Available: ", str, "inter is showing " + InterState.isShowing, "internet " + b,
                    "reward is showing " + RewardState.isShowing, "open ads is showing " + OpenAdState.Flags.isShowing);
            AdActionLogger.logDetails(adType, "Available probability: ", str, i + " " + newProbability);
            AdActionLogger.logDetails(adType, "Available: result", String.valueOf(z3));
            if (z3) {
                Ref.BooleanRef firstFlag = new Ref.BooleanRef();
                Ref.BooleanRef secondFlag = new Ref.BooleanRef();
                SetFlagAction setFlagAction = new SetFlagAction(secondFlag);
                CoroutineScope scope = rewardAdManager.scope();
                long j = rewardAdManager.timeoutMs;
                // Starts alongside the load rather than after it. It uses the manager's timeoutMs,
                // not the timeoutMs given to this action, which goes only to the ResultHolder.
                Launcher.launch(scope, null, null, new RewardInterLoaderScope(j, adType, rewardAdManager, resultHolder, setFlagAction, null), 3);
                RewardInterLoader loader = rewardAdManager.loader();
                HostActivity hostActivity2 = (HostActivity) activity;
                RewardCallback rewardCallback = new RewardCallback(rewardAdManager, secondFlag, hostActivity2, resultHolder, firstFlag);
                loader.getClass();
                // The callback is set before the lookup. It is cleared again when the unit is
                // missing or an ad is ready, so only the loading path leaves it set for the load
                // to use.
                loader.callback = rewardCallback;
                AdUnitModel found = loader.getUnits().findByKey(str);
                if (found == null) {
                    AdCallbacks.RewardCallbackHandler rewardCallbackHandler = loader.callback;
                    if (rewardCallbackHandler != null) {
                        rewardCallbackHandler.onUnitMissing();
                    }
                    loader.callback = null;
                } else {
                    AdGms ad = found.getAd();
                    if (ad == null) {
                        AdCallbacks.RewardCallbackHandler rewardCallbackHandler2 = loader.callback;
                        if (rewardCallbackHandler2 != null) {
                            rewardCallbackHandler2.onLoading();
                        }
                        loader.load(new InterLoadedAction(loader));
                    } else {
                        AdCallbacks.RewardCallbackHandler rewardCallbackHandler3 = loader.callback;
                        if (rewardCallbackHandler3 != null) {
                            rewardCallbackHandler3.onAdReady(ad);
                        }
                        loader.callback = null;
                    }
                }
            } else {
                // Clears the reward-showing flag before FALSE is reported.
                RewardState.isShowing = false;
                resultHolder.invoke(Boolean.FALSE);
            }
        }
        return Unit.INSTANCE;
    }
}
