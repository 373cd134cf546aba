package ads.banner;

import Ia.l_2;

import ads.mediation.AdUnitModel;
import ads.mediation.AdUnitType;

import app.logging.AdActionLogger;

import m6.j;

import va.p_2;
import va.s_2;

/**
 * Each load attempt gets its own listener carrying everything needed for the next retry.
 */
public final class BannerLoadListener extends m6.c_2 {
    public final AdUnitModel unitModel;
    public final String adUnitId;
    public final Ia.a_2<s_2> onLoaded;
    public final l_2<Boolean, s_2> onShow;
    public final BannerAdManager manager;
    public final m6.g_2 adView;
    public final AdUnitType bannerType;
    public final BannerDirection direction;
    public final m6.f_2 adSize;

    public BannerLoadListener(
            AdUnitModel unitModel,
            String adUnitId,
            Ia.a_2<s_2> onLoaded,
            l_2<? super Boolean, s_2> onShow,
            BannerAdManager manager,
            m6.g_2 adView,
            AdUnitType bannerType,
            BannerDirection direction,
            m6.f_2 adSize) {
        this.unitModel = unitModel;
        this.adUnitId = adUnitId;
        this.onLoaded = onLoaded;
        this.onShow = (l_2<Boolean, s_2>) onShow;
        this.manager = manager;
        this.adView = adView;
        this.bannerType = bannerType;
        this.direction = direction;
        this.adSize = adSize;
    }

    @Override
    public final void c(j error) {
        p_2 holder = AdActionLogger.storeHolder;
        AdActionLogger.logAdLoadFailure(AdUnitType.BANNER, unitModel.key, adUnitId, error);

        manager.loadAdUnit(adView, unitModel, bannerType, direction, onShow, adSize, true, onLoaded);
    }

    @Override
    public final void d() {
        p_2 holder = AdActionLogger.storeHolder;
        AdActionLogger.logActionWithKey("Global Action: show", AdUnitType.BANNER, unitModel.key, adUnitId);
        onShow.d(Boolean.TRUE);
    }

    @Override
    public final void e() {
        p_2 holder = AdActionLogger.storeHolder;
        AdActionLogger.logActionWithKey("Global Action: loaded", AdUnitType.BANNER, unitModel.key, adUnitId);
        onLoaded.o();
    }
}
