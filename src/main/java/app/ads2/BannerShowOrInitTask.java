package app.ads2;

import android.app.Activity;
import android.widget.FrameLayout;

/**
 * Runs after the consent check started by AdManager.loadAdaptiveBanner.
 */
public final class BannerShowOrInitTask extends Ja.o_2 implements Ia.a_2 {
    public final Ia.l_2<Boolean, va.s_2> callback;
    public final Activity activity;
    public final FrameLayout layout;

    public BannerShowOrInitTask(Activity activity, FrameLayout frameLayout, Ia.l_2 callback) {
        super(0);
        this.activity = activity;
        this.layout = frameLayout;
        this.callback = callback;
    }

    @Override
    public final Object o() {
        AdEngine instance = AdEngine.instance;
        Ia.l_2<Boolean, va.s_2> callback = this.callback;
        FrameLayout frameLayout = this.layout;
        Activity activity = this.activity;
        if (instance != null) {
            instance.loadAdaptiveBanner(activity, frameLayout, callback);
        } else {
            AdManager.initialize(activity);
            AdManager.getStateHolder().enqueue(new BannerShowTask(activity, frameLayout, callback), 10000L);
        }
        return va.s_2.a;
    }
}
