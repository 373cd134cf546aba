package app.ads.reward;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import ads.mediation.AdGms;
import ads.mediation.AdResultListener;

/**
 * Forwards a load result to a Function2, boxing the flag. It behaves the same as
 * RewardInterLoader.LoadResultListener.
 */
public final class ActionLoadListener implements AdResultListener {
    public final Function2<AdGms, Boolean, Unit> action;

    public ActionLoadListener(Function2<? super AdGms, ? super Boolean, Unit> action) {
        this.action = (Function2<AdGms, Boolean, Unit>) action;
    }

    @Override
    public final void onResult(AdGms adGms, boolean z) {
        Boolean loaded = z;
        this.action.invoke(adGms, loaded);
    }
}
