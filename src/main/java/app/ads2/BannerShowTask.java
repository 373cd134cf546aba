package app.ads2;

import android.app.Activity;
import android.widget.FrameLayout;

/**
 * Deferred loadAdaptiveBanner queued by BannerShowOrInitTask. If the engine is still null when it
 * runs, nothing happens and callback never fires.
 */
public final class BannerShowTask extends Ja.o_2 implements Ia.a_2 {
    public final Ia.l_2<Boolean, va.s_2> callback;
    public final Activity activity;
    public final FrameLayout layout;

    public BannerShowTask(Activity activity, FrameLayout frameLayout, Ia.l_2 callback) {
        super(0);
        this.activity = activity;
        this.layout = frameLayout;
        this.callback = callback;
    }

    @Override
    public final Object o() {
        AdEngine instance = AdEngine.instance;
        if (instance != null) {
            instance.loadAdaptiveBanner(this.activity, this.layout, this.callback);
        }
        return va.s_2.a;
    }
}
