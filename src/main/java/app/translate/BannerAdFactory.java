/*
 * Shows a banner ad right away in the given container, through AdManager with a fixed ad unit
 * string.
 */
package app.translate;

import android.widget.FrameLayout;

import app.ads2.AdManager;
import app.camera2.HomeViewModel;

public final class BannerAdFactory implements HomeViewModel {
    @Override
    public final void loadBanner(i.d_2 activityContext, FrameLayout container) {
        AdManager.INSTANCE.showBannerNow(activityContext, container, "Translator2_banner_1682060356798");
    }
}
