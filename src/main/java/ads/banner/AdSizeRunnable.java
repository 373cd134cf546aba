package ads.banner;

import Ia.l_2;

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
    public final l_2 actionAdSize;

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
        l_2 actionAdSize = this.actionAdSize;

        Context appContext = activity.getApplicationContext();
        // Measured width is 0 until the container has been laid out, which gives adWidth 0.
        int width = container.getMeasuredWidth();

        Display display = appContext.getSystemService(WindowManager.class).getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;
        // Pixels to dp, for example 1080 px at density 2.75 gives 392.
        int adWidth = (int) (width / density);

        m6.f_2 adSize = switch (bannerType) {
            case BANNER_ADAPTIVE -> {
                final m6.f_2 currentOrientationAnchorAdaptiveBannerAdSize =
                        m6.f_2.i;
                int adaptiveHeight = x6.f_2.e(appContext);
                // A result of -1 falls back to the fixed size m6.f_2.k.
                if (adaptiveHeight == -1) {
                    yield m6.f_2.k;
                } else {
                    m6.f_2 adaptiveBannerAd = new m6.f_2(adWidth, 0);
                    adaptiveBannerAd.f = adaptiveHeight;
                    adaptiveBannerAd.e = true;
                    yield adaptiveBannerAd;
                }
            }
            default -> {
                final m6.f_2 currentOrientationAnchorAdaptiveBannerAdSize =
                        m6.f_2.i;
                int adaptiveHeight = x6.f_2.e(appContext);
                m6.f_2 anchoredAdSize;
                if (adaptiveHeight == -1) {
                    anchoredAdSize = m6.f_2.k;
                } else {
                    // 15 percent of the value from e, capped at 90: 400 gives 60 and 800 gives 90.
                    int nominalHeight = Math.min(90, Math.round(adaptiveHeight * 0.15f));
                    // Height scales by width tier. For example, 392 gives round(392 / 320 * 50) =
                    // 61, and 700 gives round(700 / 728 * 90) = 87.
                    int tempAdHeight = adWidth > 655 ? Math.round((float) adWidth / 728 * 90) :
                            adWidth > 632 ? 81 :
                                    adWidth > 526 ? Math.round((float) adWidth / 468 * 60) :
                                            adWidth > 432 ? 68 :
                                                    Math.round((float) adWidth / 320 * 50);
                    // The floor of 50 wins over nominalHeight. For example, 392 wide with e = 400
                    // gives min(61, 60) = 60.
                    int adHeight = Math.max(Math.min(tempAdHeight, nominalHeight), 50);
                    anchoredAdSize = new m6.f_2(adWidth, adHeight);
                }
                // This branch sets d even on the fallback size. The adaptive branch sets e and f
                // instead.
                anchoredAdSize.d = true;
                yield anchoredAdSize;
            }
        };

        // The size is handed over on the thread that runs this task.
        actionAdSize.d(adSize);
    }
}
