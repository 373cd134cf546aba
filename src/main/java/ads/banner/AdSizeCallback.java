package ads.banner;

import Ia.l_2;

import ads.mediation.AdUnitModel;
import ads.mediation.AdUnitType;

import Ja.o_2;

import android.widget.FrameLayout;

import va.s_2;

/**
 * Receives the computed size and starts a fresh load with isRetry false, which resets loadCount to
 * 0.
 */
public final class AdSizeCallback extends o_2 implements l_2 {
    public final BannerAdManager bannerAd;
    public final m6.g_2 adView;
    public final AdUnitModel bannerConfig;
    public final AdUnitType bannerType;
    public final BannerDirection direction;
    public final l_2<Boolean, s_2> callback;
    public final FrameLayout layout;

    public AdSizeCallback(BannerAdManager bannerAd, m6.g_2 adView, AdUnitModel bannerConfig, AdUnitType bannerType, BannerDirection direction, l_2<? super Boolean, s_2> callback, FrameLayout layout) {
        super(1);
        this.bannerAd = bannerAd;
        this.adView = adView;
        this.bannerConfig = bannerConfig;
        this.bannerType = bannerType;
        this.direction = direction;
        this.callback = (l_2<Boolean, s_2>) callback;
        this.layout = layout;
    }

    @Override
    public final Object d(Object p0) {
        m6.f_2 adSize = (m6.f_2) p0;
        // The container is handed on so the completion callback can act on it.
        LoadCompleteCallback loadComplete = new LoadCompleteCallback(this.layout);
        this.bannerAd.loadAdUnit(this.adView, this.bannerConfig, this.bannerType, this.direction, this.callback, adSize, false, loadComplete);
        return s_2.a;
    }
}
