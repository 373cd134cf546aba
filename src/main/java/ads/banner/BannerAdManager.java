package ads.banner;

import Ia.l_2;

import Ja.o_2;

import ads.mediation.AdConfig;
import ads.mediation.AdGms;
import ads.mediation.AdUnitModel;
import ads.mediation.AdUnitType;

import adstore.AdUnitStore;

import app.ads2.ServiceLocator;
import app.logging.AdActionLogger;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

import revenue.PaidEventTracker;

import va.p_2;
import va.s_2;

import wa.u_2;

public final class BannerAdManager extends ServiceLocator implements BannerAdLoader {

    public final AdConfig supremoData;
    public final p_2 bannerData;

    public BannerAdManager(AdConfig supremoData) {
        this.supremoData = supremoData;
        // The store holds only the three banner unit types and reads supremoData when the provider
        // is invoked.
        final class UnitStoreProvider extends o_2 implements Ia.a_2 {
            UnitStoreProvider() {
                super(0);
            }

            @Override
            public final Object o() {
                return new AdUnitStore(0, BannerAdManager.this.supremoData.getAdUnits(AdUnitType.BANNER, AdUnitType.BANNER_COLLAPSIBLE, AdUnitType.BANNER_ADAPTIVE));
            }
        }
        this.bannerData = M9.b_2.o(new UnitStoreProvider());
    }

    /**
     * Checks run in order: test-ads gate, key lookup, enabled flag. When the unit is unavailable,
     * nothing is posted and callback1 is never called.
     */
    public static void showIfAvailable(final BannerAdManager thiz, final Activity activity, final FrameLayout frameLayout, final String str, final l_2 callback1, final AdUnitType adUnitType) {
        AdUnitType adType = AdUnitType.BANNER;
        p_2 holder = AdActionLogger.storeHolder;
        AdActionLogger.logAction(adType, "Action: call show", str);
        boolean gateBlocked = AdConfig.TestAdsGate.shouldUseTestAds();

        boolean available = false;
        if (gateBlocked) {
            AdActionLogger.logAction(adType, "Available: blocked (prem, emergency, not active)", str);
        } else {
            AdUnitModel unit = ((AdUnitStore) thiz.bannerData.getValue()).findUnit(str);
            if (unit == null) {
                AdActionLogger.logAction(adType, "Available: Key Not Found", str);
            } else if (!unit.enabled) {
                AdActionLogger.logAction(adType, "Available: blocked (prem, emergency, not active)", str);
            } else {
                available = true;
            }
        }

        AdActionLogger.logSimpleAction("Available: result", String.valueOf(available));

        if (available) {
            AdActionLogger.logAction(adType, "Available: Unit enable", str);
            BannerDirection direction = BannerDirection.BOTTOM;
            // Posting to the container runs setup on its UI thread after work already queued
            // there.
            frameLayout.post(new BannerSetupTask(frameLayout, activity, thiz, str, adUnitType, direction, callback1));
        }
    }

    @Override
    public final void loadBanner(Activity activity,
                                 FrameLayout frameLayout, String str) {
        // Plain banners report nothing, so a no-op callback is passed.
        showIfAvailable(this, activity, frameLayout, str, EmptyBooleanCallback.INSTANCE, AdUnitType.BANNER);
    }

    @Override
    public final void loadAdaptiveBanner(Activity activity,
                                         FrameLayout frameLayout, l_2 callback1) {
        // Adaptive banners always use this fixed unit key.
        showIfAvailable(this, activity, frameLayout, "Translator2_bannerinlinenatives_1716541980207", callback1, AdUnitType.BANNER_ADAPTIVE);
    }

    public final void loadAdUnit(m6.g_2 adView, AdUnitModel unitModel, AdUnitType adUnitType, BannerDirection bannerDirection, l_2<? super Boolean, s_2> onShow, m6.f_2 adSize, boolean isRetry, Ia.a_2<s_2> onLoad) {
        String id;

        // loadCount is reset on the first attempt and raised on each retry, then used to pick the
        // next AdGms. A null id ends the chain without calling onShow or onLoad.
        if (!isRetry) {
            unitModel.loadCount = 0;
            AdGms first = u_2.K(unitModel.gmsList.getItems());
            id = first != null ? first.getId() : null;
            if (id == null) return;
        } else {
            unitModel.loadCount = unitModel.loadCount + 1;
            AdGms next = (AdGms) u_2.L(unitModel.loadCount, unitModel.gmsList.getItems());
            id = next != null ? next.getId() : null;
            if (id == null) return;
        }

        p_2 holder = AdActionLogger.storeHolder;
        AdActionLogger.logAction(AdUnitType.BANNER, "Global Action: start load", unitModel.key, id, "bannerType " + adUnitType);

        adView.setAdUnitId(id);
        adView.setAdSize(adSize);
        adView.setOnPaidEventListener(new PaidEventTracker());

        // On failure the listener calls back into this method with isRetry true and the same
        // callbacks.
        adView.setAdListener(new BannerLoadListener(unitModel, id, onLoad, onShow, this, adView, adUnitType, bannerDirection, adSize));

        getListener();
        m6.e_2.a_2 builder = new m6.e_2.a_2();
        Bundle bundle = new Bundle();
        // Only collapsible banners get the position extra. Other types send an empty bundle.
        if (adUnitType == AdUnitType.BANNER_COLLAPSIBLE) {
            String pos = bannerDirection == BannerDirection.BOTTOM ? "bottom" : "top";
            bundle.putString("collapsible", pos);
        }
        builder.a(bundle);
        adView.a(new m6.e_2(builder));
    }
}
