/*
 * Loader for reward-interstitial units. On first use, the overlay is built from the units of type
 * REWARD_INTER in the AdConfig. loadAll launches one LoadRewardCoroutine per available item in
 * SupremoImp.scope. Each coroutine reports its result through a LoadResultListener wrapping the
 * same Function2. When that scope is null, nothing is launched and the function is never called.
 * pendingAction holds a listener that InterLoadedAction hands the next successfully loaded ad to.
 */
package app.ads.reward;

import ads.interstitial.AvailableAds;

import android.content.Context;

import app.ads2.ServiceLocator;
import app.ads2.SupremoImp;

import kotlinx.coroutines.CoroutineScope;

import kotlin.LazyKt;

import kotlinx.coroutines.BuildersKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Lazy;
import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import ads.mediation.AdConfig;
import ads.mediation.AdGms;
import ads.mediation.AdResultListener;
import ads.mediation.AdUnitType;

public final class RewardInterLoader extends ServiceLocator {
    /**
     * Set by callers before loading. InterLoadedAction calls it and clears it after a successful
     * load.
     */
    public ServiceLocator.ActionListener pendingAction;
    public final Context context;
    public final AdConfig supremoData;
    public final Lazy overlayLazy;

    public RewardInterLoader(Context context, AdConfig supremoData) {
        super();
        this.context = context;
        this.supremoData = supremoData;
        this.overlayLazy = LazyKt.lazy(new OverlayInit());
    }

    public final AvailableAds getOverlay() {
        return (AvailableAds) this.overlayLazy.getValue();
    }

    public final void loadAll(Function2<? super AdGms, ? super Boolean, Unit> actionLoad) {
        for (AdGms adGms : getOverlay().getAvailableItems()) {
            // A new listener per ad, all forwarding to the same actionLoad, so it is called once
            // for each ad whose load reports a result.
            LoadResultListener listener = new LoadResultListener(actionLoad);
            CoroutineScope scope = SupremoImp.scope;
            if (scope != null) {
                BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LoadRewardCoroutine(listener, this, adGms, null));
            }
        }
    }

    public final class OverlayInit extends Lambda implements Function0 {
        public OverlayInit() {
            super(0);
        }

        @Override
        public final Object invoke() {
            // Built on first access from the AdConfig's REWARD_INTER units.
            return new AvailableAds(0, RewardInterLoader.this.supremoData.getUnitsByType(AdUnitType.REWARD_INTER));
        }
    }

    /**
     * Passes the load result on to a Function2, boxing the flag.
     */
    public static final class LoadResultListener implements AdResultListener {
        public final Function2<AdGms, Boolean, Unit> action;

        public LoadResultListener(Function2<? super AdGms, ? super Boolean, Unit> action) {
            this.action = (Function2<AdGms, Boolean, Unit>) action;
        }

        @Override
        public final void onResult(AdGms interAd, boolean z) {
            Boolean loaded = z;
            this.action.invoke(interAd, loaded);
        }
    }
}
