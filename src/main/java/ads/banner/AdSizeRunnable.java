/*
 * Works out an adaptive banner size from the container's measured width and hands it to the stored
 * size callback. It is a Runnable so it can be posted to the container and run after layout;
 * before measurement getMeasuredWidth returns 0. The pixel width is converted to dp with the
 * default display's density, then turned into an inline or anchored adaptive AdSize depending on
 * the banner type.
 */
package ads.banner;

import kotlin.jvm.functions.Function1;

import ads.mediation.AdUnitType;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;
import android.widget.FrameLayout;

public final class AdSizeRunnable implements Runnable {
    public final Activity activity;
    public final FrameLayout container;
    public final AdUnitType bannerType;
    public final Function1 actionAdSize;

    public AdSizeRunnable(Activity activity, FrameLayout container, AdUnitType bannerType, AdSizeCallback callback) {
        this.activity = activity;
        this.container = container;
        this.bannerType = bannerType;
        this.actionAdSize = callback;
    }

    @Override
    public final void run() {
        Activity activity = this.activity;
        FrameLayout container = this.container;
        AdUnitType bannerType = this.bannerType;
        Function1 actionAdSize = this.actionAdSize;

        Context appContext = activity.getApplicationContext();
        int width = container.getMeasuredWidth();

        Display display = appContext.getSystemService(WindowManager.class).getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;
        // The float quotient is truncated by the cast: a 1080 px container at density 2.75 gives
        // 392.7, so 392 dp.
        int adWidth = (int) (width / density);

        // Inline adaptive banners get the inline size, every other banner the anchored one.
        com.google.android.gms.ads.AdSize adSize = switch (bannerType) {
            case BANNER_ADAPTIVE -> {
                yield com.google.android.gms.ads.AdSize.getCurrentOrientationInlineAdaptiveBannerAdSize(appContext, adWidth);
            }
            default -> {
                yield com.google.android.gms.ads.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(appContext, adWidth);
            }
        };

        // The callback receives an AdSize, which AdSizeCallback casts back before loading.
        actionAdSize.invoke(adSize);
    }
}
