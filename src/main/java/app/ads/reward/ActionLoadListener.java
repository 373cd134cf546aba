package app.ads.reward;

import functions.Func2;

import lang.VoidValue;

import ads.mediation.AdGms;
import ads.mediation.AdResultListener;

/**
 * Forwards a load result to a Func2, boxing the flag. It behaves the same as
 * RewardInterLoader.LoadResultListener.
 */
public final class ActionLoadListener implements AdResultListener {
    public final Func2<AdGms, Boolean, VoidValue> action;

    public ActionLoadListener(Func2<? super AdGms, ? super Boolean, VoidValue> action) {
        this.action = (Func2<AdGms, Boolean, VoidValue>) action;
    }

    @Override
    public final void onResult(AdGms adGms, boolean z) {
        Boolean loaded = z;
        this.action.call(adGms, loaded);
    }
}
