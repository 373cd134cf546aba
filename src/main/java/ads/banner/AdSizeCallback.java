/*
 * Bridges a computed AdSize to a banner load: when invoked with the size, it has the stored
 * BannerAdManager start a first, non-retry load of the stored unit into the AdView. A
 * LoadCompleteCallback built from the layout is passed as the on-load hook. AdSizeRunnable takes
 * one of these and invokes it once the size is known.
 */
package ads.banner;

import kotlin.jvm.functions.Function1;

import ads.mediation.AdUnitModel;
import ads.mediation.AdUnitType;

import kotlin.jvm.internal.Lambda;

import android.widget.FrameLayout;

import kotlin.Unit;

public final class AdSizeCallback extends Lambda implements Function1 {
    public final BannerAdManager bannerAd;
    public final com.google.android.gms.ads.AdView adView;
    public final AdUnitModel bannerConfig;
    public final AdUnitType bannerType;
    public final BannerDirection direction;
    public final Function1<Boolean, Unit> callback;
    public final FrameLayout layout;

    public AdSizeCallback(BannerAdManager bannerAd, com.google.android.gms.ads.AdView adView, AdUnitModel bannerConfig, AdUnitType bannerType, BannerDirection direction, Function1<? super Boolean, Unit> callback, FrameLayout layout) {
        super(1);
        this.bannerAd = bannerAd;
        this.adView = adView;
        this.bannerConfig = bannerConfig;
        this.bannerType = bannerType;
        this.direction = direction;
        this.callback = (Function1<Boolean, Unit>) callback;
        this.layout = layout;
    }

    @Override
    public final Object invoke(Object p0) {
        com.google.android.gms.ads.AdSize adSize = (com.google.android.gms.ads.AdSize) p0;
        LoadCompleteCallback loadComplete = new LoadCompleteCallback(this.layout);
        // Passing isRetry false makes loadAdUnit reset the unit's loadCount and begin with the
        // first id in its list.
        this.bannerAd.loadAdUnit(this.adView, this.bannerConfig, this.bannerType, this.direction, this.callback, adSize, false, loadComplete);
        return Unit.INSTANCE;
    }
}
