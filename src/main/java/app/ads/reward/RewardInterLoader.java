package app.ads.reward;

import adpool.AvailableAdsHolder;

import android.content.Context;

import app.ads2.ServiceLocator;
import app.ads2.SupremoImp;

import async.AsyncScope;

import compat.CoroutineHelper;

import coroutines.Launcher;

import functions.Func0;
import functions.Func2;

import lang.LazyValue;
import lang.VoidValue;

import runtime.ArityLambda;

import ads.mediation.AdConfig;
import ads.mediation.AdGms;
import ads.mediation.AdResultListener;
import ads.mediation.AdUnitType;

/**
 * pendingAction holds at most one waiting request. InterLoadedAction consumes it on the first
 * successful load.
 */
public final class RewardInterLoader extends ServiceLocator {
    public ServiceLocator.AdLoadAction pendingAction;
    public final Context context;
    public final AdConfig supremoData;
    public final LazyValue overlayLazy;

    public RewardInterLoader(Context context, AdConfig supremoData) {
        super();
        this.context = context;
        this.supremoData = supremoData;
        this.overlayLazy = CoroutineHelper.lazyValue(new OverlayInit());
    }

    /**
     * Built lazily from the REWARD_INTER units in AdConfig.
     */
    public final AvailableAdsHolder getOverlay() {
        return (AvailableAdsHolder) this.overlayLazy.getValue();
    }

    public final void loadAll(Func2<? super AdGms, ? super Boolean, VoidValue> actionLoad) {
        // Launches one coroutine per unit, each with its own listener. When SupremoImp.scope is
        // null nothing starts and actionLoad is never called.
        for (AdGms adGms : getOverlay().allInterList()) {
            LoadResultListener listener = new LoadResultListener(actionLoad);
            AsyncScope scope = SupremoImp.scope;
            if (scope != null) {
                Launcher.launchInScope(scope, new LoadRewardCoroutine(listener, this, adGms, null));
            }
        }
    }

    public final class OverlayInit extends ArityLambda implements Func0 {
        public OverlayInit() {
            super(0);
        }

        @Override
        public final Object call() {
            return new AvailableAdsHolder(0, RewardInterLoader.this.supremoData.unitsFor(AdUnitType.REWARD_INTER));
        }
    }

    /**
     * Passes the load result on to a Func2, boxing the flag.
     */
    public static final class LoadResultListener implements AdResultListener {
        public final Func2<AdGms, Boolean, VoidValue> action;

        public LoadResultListener(Func2<? super AdGms, ? super Boolean, VoidValue> action) {
            this.action = (Func2<AdGms, Boolean, VoidValue>) action;
        }

        @Override
        public final void onResult(AdGms interAd, boolean z) {
            Boolean loaded = z;
            this.action.call(interAd, loaded);
        }
    }
}
