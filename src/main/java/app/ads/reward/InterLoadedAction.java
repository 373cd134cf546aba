package app.ads.reward;

import app.ads2.ServiceLocator;

import functions.Func2;

import lang.VoidValue;

import runtime.ArityLambda;

import ads.mediation.AdGms;

/**
 * Hands a loaded ad to the single waiting request. On success pendingAction runs and is cleared,
 * so it fires at most once. A failed load leaves it waiting for another unit.
 */
public final class InterLoadedAction extends ArityLambda implements Func2 {
    public final RewardInterLoader loader;

    public InterLoadedAction(RewardInterLoader rewardInterLoader) {
        super(2);
        this.loader = rewardInterLoader;
    }

    @Override
    public final Object call(Object obj, Object obj2) {
        AdGms adGms = (AdGms) obj;
        boolean booleanValue = (Boolean) obj2;
        if (booleanValue) {
            RewardInterLoader rewardInterLoader = this.loader;
            ServiceLocator.AdLoadAction adLoadAction = rewardInterLoader.pendingAction;
            if (adLoadAction != null) {
                adLoadAction.onSelected(adGms);
            }
            rewardInterLoader.pendingAction = null;
        }
        return VoidValue.INSTANCE;
    }
}
