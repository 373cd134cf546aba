/*
 * AdMob listener for one load attempt, created by loadAdUnit and holding every argument needed to
 * repeat that call. A failure is logged and turned into a retry with the unit's next id. A
 * successful load fires onLoaded, and an impression fires onShow with true. Nothing here calls
 * onShow with false, so callers hear only of success.
 */
package ads.banner;

import kotlin.jvm.functions.Function1;

import ads.mediation.AdUnitModel;
import ads.mediation.AdUnitType;

import app.logging.AdActionLogger;

import com.google.android.gms.ads.LoadAdError;

import kotlin.Lazy;
import kotlin.Unit;

public final class BannerLoadListener extends com.google.android.gms.ads.AdListener {
    public final AdUnitModel unitModel;
    public final String adUnitId;
    public final kotlin.jvm.functions.Function0<Unit> onLoaded;
    public final Function1<Boolean, Unit> onShow;
    public final BannerAdManager manager;
    public final com.google.android.gms.ads.AdView adView;
    public final AdUnitType bannerType;
    public final BannerDirection direction;
    public final com.google.android.gms.ads.AdSize adSize;

    public BannerLoadListener(
            AdUnitModel unitModel,
            String adUnitId,
            kotlin.jvm.functions.Function0<Unit> onLoaded,
            Function1<? super Boolean, Unit> onShow,
            BannerAdManager manager,
            com.google.android.gms.ads.AdView adView,
            AdUnitType bannerType,
            BannerDirection direction,
            com.google.android.gms.ads.AdSize adSize) {
        this.unitModel = unitModel;
        this.adUnitId = adUnitId;
        this.onLoaded = onLoaded;
        this.onShow = (Function1<Boolean, Unit>) onShow;
        this.manager = manager;
        this.adView = adView;
        this.bannerType = bannerType;
        this.direction = direction;
        this.adSize = adSize;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        Lazy holder = AdActionLogger.storeHolder;
        AdActionLogger.logAdLoadFailure(AdUnitType.BANNER, unitModel.key, adUnitId, error);

        // The retry reuses the same AdView, size, direction and callbacks; loadAdUnit installs a
        // new listener on the AdView for the next attempt.
        manager.loadAdUnit(adView, unitModel, bannerType, direction, onShow, adSize, true, onLoaded);
    }

    @Override
    public final void onAdImpression() {
        Lazy holder = AdActionLogger.storeHolder;
        AdActionLogger.logActionWithKey("Global Action: show", AdUnitType.BANNER, unitModel.key, adUnitId);
        // Show is reported at impression rather than at load, so a banner that loads but never
        // records an impression does not invoke onShow.
        onShow.invoke(Boolean.TRUE);
    }

    @Override
    public final void onAdLoaded() {
        Lazy holder = AdActionLogger.storeHolder;
        AdActionLogger.logActionWithKey("Global Action: loaded", AdUnitType.BANNER, unitModel.key, adUnitId);
        onLoaded.invoke();
    }
}
