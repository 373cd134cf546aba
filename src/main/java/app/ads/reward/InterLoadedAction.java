/*
 * Callback run when a reward-interstitial load finishes. On success it hands the ad to the
 * loader's pending ActionListener, if one is set. On failure it leaves that listener in place for
 * a later success.
 */
package app.ads.reward;

import app.ads2.ServiceLocator;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import ads.mediation.AdGms;

public final class InterLoadedAction extends Lambda implements Function2 {
    public final RewardInterLoader loader;

    public InterLoadedAction(RewardInterLoader rewardInterLoader) {
        super(2);
        this.loader = rewardInterLoader;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        AdGms adGms = (AdGms) obj;
        boolean booleanValue = (Boolean) obj2;
        if (booleanValue) {
            RewardInterLoader rewardInterLoader = this.loader;
            ServiceLocator.ActionListener adLoadAction = rewardInterLoader.pendingAction;
            if (adLoadAction != null) {
                adLoadAction.onSelected(adGms);
            }
            // The pending action is cleared after one successful load, so later successful loads
            // do not select an ad again for the same request.
            rewardInterLoader.pendingAction = null;
        }
        return Unit.INSTANCE;
    }
}
