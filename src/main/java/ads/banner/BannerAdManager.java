/*
 * Decides whether a banner unit may be shown and drives its load through a unit's chain of AdMob
 * ids. showIfAvailable checks the test-ads gate and the unit's enable flag in the lazily built
 * banner unit store, then posts a BannerSetupTask to the layout. loadAdUnit configures the AdView
 * with one id from the unit's gmsList and requests an ad. BannerLoadListener calls it again with
 * isRetry true on each failure, so the loadCount kept on the AdUnitModel walks the list until an
 * id loads or the list runs out.
 */
package ads.banner;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import ads.mediation.AdConfig;
import ads.mediation.AdGms;
import ads.mediation.AdUnitModel;
import ads.mediation.AdUnitType;

import ads.interstitial.AvailableAds;

import app.ads2.ServiceLocator;
import app.logging.AdActionLogger;

import android.app.Activity;
import android.os.Bundle;

import com.google.android.gms.ads.mediation.admob.AdMobAdapter;
import android.widget.FrameLayout;

import ads.revenue.PaidEventHandler;

import kotlin.Lazy;
import kotlin.Unit;

import kotlin.collections.CollectionsKt;

public final class BannerAdManager extends ServiceLocator implements BannerAdLoader {

    public final AdConfig supremoData;
    /**
     * Created on first getValue, so the store of BANNER, BANNER_COLLAPSIBLE and BANNER_ADAPTIVE
     * units is built at most once per manager.
     */
    public final Lazy bannerData;

    public BannerAdManager(AdConfig supremoData) {
        this.supremoData = supremoData;
        final class UnitStoreProvider extends Lambda implements kotlin.jvm.functions.Function0 {
            UnitStoreProvider() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return new AvailableAds(0, BannerAdManager.this.supremoData.getUnitsByType(AdUnitType.BANNER, AdUnitType.BANNER_COLLAPSIBLE, AdUnitType.BANNER_ADAPTIVE));
            }
        }
        this.bannerData = kotlin.LazyKt.lazy(new UnitStoreProvider());
    }

    /**
     * Shared by both loader entry points; str is the unit key looked up in bannerData, while
     * adUnitType and callback1 only travel on to the setup task. All logging uses the BANNER type
     * whatever adUnitType is.
     */
    public static void showIfAvailable(final BannerAdManager thiz, final Activity activity, final FrameLayout frameLayout, final String str, final Function1 callback1, final AdUnitType adUnitType) {
        AdUnitType adType = AdUnitType.BANNER;
        Lazy holder = AdActionLogger.storeHolder;
        AdActionLogger.logAction(adType, "Action: call show", str);
        // When this is true the unit is reported blocked without consulting the store at all.
        boolean gateBlocked = AdConfig.Companion.shouldUseTestAds();

        boolean available = false;
        if (gateBlocked) {
            AdActionLogger.logAction(adType, "Available: blocked (prem, emergency, not active)", str);
        } else {
            // A missing key and a disabled unit log different messages but both leave available
            // false, so the request ends quietly and callback1 is never invoked.
            AdUnitModel unit = ((AvailableAds) thiz.bannerData.getValue()).findUnitByKey(str);
            if (unit == null) {
                AdActionLogger.logAction(adType, "Available: Key Not Found", str);
            } else if (!unit.isEnable) {
                AdActionLogger.logAction(adType, "Available: blocked (prem, emergency, not active)", str);
            } else {
                available = true;
            }
        }

        AdActionLogger.logSimpleAction("Available: result", String.valueOf(available));

        if (available) {
            AdActionLogger.logAction(adType, "Available: Unit enable", str);
            BannerDirection direction = BannerDirection.BOTTOM;
            // Posted to the layout so the setup runs later on its UI thread; this path always uses
            // the BOTTOM direction.
            frameLayout.post(new BannerSetupTask(frameLayout, activity, thiz, str, adUnitType, direction, callback1));
        }
    }

    @Override
    public final void loadBanner(Activity activity,
                                 FrameLayout frameLayout, String str) {
        // Plain banners get a no-op callback, so their show result is dropped.
        showIfAvailable(this, activity, frameLayout, str, EmptyBooleanCallback.INSTANCE, AdUnitType.BANNER);
    }

    @Override
    public final void loadAdaptiveBanner(Activity activity,
                                         FrameLayout frameLayout, Function1 callback1) {
        // Adaptive banners always look up this one fixed unit key; whether anything shows depends
        // on that key being configured and enabled.
        showIfAvailable(this, activity, frameLayout, "Translator2_bannerinlinenatives_1716541980207", callback1, AdUnitType.BANNER_ADAPTIVE);
    }

    /**
     * Loads one id of the unit per call. A first call resets loadCount to 0 and uses the first id;
     * a retry increments loadCount and uses the id at that index. With three ids, the first call
     * uses index 0 and two failures move to 1 and then 2; a third failure asks for index 3, gets
     * null and returns without loading, so neither onShow nor onLoad is called.
     */
    public final void loadAdUnit(com.google.android.gms.ads.AdView adView, AdUnitModel unitModel, AdUnitType adUnitType, BannerDirection bannerDirection, Function1<? super Boolean, Unit> onShow, com.google.android.gms.ads.AdSize adSize, boolean isRetry, kotlin.jvm.functions.Function0<Unit> onLoad) {
        String id;

        if (!isRetry) {
            unitModel.loadCount = 0;
            AdGms first = CollectionsKt.firstOrNull(unitModel.gmsList.items);
            id = first != null ? first.getId() : null;
            if (id == null) return;
        } else {
            unitModel.loadCount = unitModel.loadCount + 1;
            AdGms next = (AdGms) kotlin.collections.CollectionsKt.getOrNull(unitModel.gmsList.items, unitModel.loadCount);
            id = next != null ? next.getId() : null;
            if (id == null) return;
        }

        Lazy holder = AdActionLogger.storeHolder;
        AdActionLogger.logAction(AdUnitType.BANNER, "Global Action: start load", unitModel.key, id, "bannerType " + adUnitType);

        // The id, size and listener must all be set on the AdView before loadAd below starts the
        // request.
        adView.setAdUnitId(id);
        adView.setAdSize(adSize);
        adView.setOnPaidEventListener(new PaidEventHandler(5));

        adView.setAdListener(new BannerLoadListener(unitModel, id, onLoad, onShow, this, adView, adUnitType, bannerDirection, adSize));

        getListener();
        com.google.android.gms.ads.AdRequest.Builder builder = new com.google.android.gms.ads.AdRequest.Builder();
        Bundle bundle = new Bundle();
        // Only collapsible banners get the collapsible extra, "bottom" for BOTTOM and "top" for
        // any other direction; every other type sends an empty extras bundle.
        if (adUnitType == AdUnitType.BANNER_COLLAPSIBLE) {
            String pos = bannerDirection == BannerDirection.BOTTOM ? "bottom" : "top";
            bundle.putString("collapsible", pos);
        }
        builder.addNetworkExtrasBundle(AdMobAdapter.class, bundle);
        adView.loadAd(builder.build());
    }
}
