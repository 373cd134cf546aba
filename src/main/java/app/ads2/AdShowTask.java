package app.ads2;

import android.app.Activity;
import android.widget.FrameLayout;

/**
 * Deferred loadBanner queued by AdShowOrInitTask. If the engine is still null when it runs, the
 * banner is not loaded.
 */
public final class AdShowTask extends Ja.o_2 implements Ia.a_2 {
    public Ia.l_2<Boolean, va.s_2> callback;
    public final String key;
    public final Activity activity;
    public final FrameLayout layout;

    public AdShowTask(Activity activity, FrameLayout frameLayout, String str) {
        super(0);
        this.activity = activity;
        this.layout = frameLayout;
        this.key = str;
    }

    @Override
    public final Object o() {
        AdEngine instance = AdEngine.instance;
        if (instance != null) {
            instance.loadBanner(this.activity, this.layout, this.key);
        }
        return va.s_2.a;
    }
}
