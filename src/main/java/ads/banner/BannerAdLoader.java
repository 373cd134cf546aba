/*
 * Contract for putting a banner into a FrameLayout: by unit key, or as an adaptive banner with a
 * callback.
 */
package ads.banner;

import kotlin.jvm.functions.Function1;

import android.app.Activity;
import android.widget.FrameLayout;

public interface BannerAdLoader {
    void loadBanner(Activity activity, FrameLayout frameLayout, String str);

    void loadAdaptiveBanner(Activity activity, FrameLayout frameLayout, Function1 callback);

}
