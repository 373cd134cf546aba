package app.ads2;

import android.app.Activity;
import android.widget.FrameLayout;

/**
 * Runs after the consent check started by AdManager.loadBanner.
 */
public final class AdShowOrInitTask extends Ja.o_2 implements Ia.a_2 {
    public Ia.l_2<Boolean, va.s_2> callback;
    public final String key;
    public final Activity activity;
    public final FrameLayout layout;

    public AdShowOrInitTask(Activity activity, FrameLayout frameLayout, String str) {
        super(0);
        this.activity = activity;
        this.layout = frameLayout;
        this.key = str;
    }

    @Override
    public final Object o() {
        AdEngine instance = AdEngine.instance;
        String str = this.key;
        FrameLayout frameLayout = this.layout;
        Activity activity = this.activity;
        if (instance != null) {
            instance.loadBanner(activity, frameLayout, str);
        } else {
            AdManager.initialize(activity);
            AdManager.getStateHolder().enqueue(new AdShowTask(activity, frameLayout, str), 10000L);
        }
        return va.s_2.a;
    }
}
