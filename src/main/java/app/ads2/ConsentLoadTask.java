package app.ads2;

import app.menu.SplashCallback;

/**
 * Deferred showSplashAd queued by ConsentLoadOrInitTask. It is skipped if no engine exists when it
 * runs.
 */
public final class ConsentLoadTask extends Ja.o_2 implements Ia.a_2 {
    public final d.i_2 view;
    public final Ia.l_2<Boolean, va.s_2> callback;

    public ConsentLoadTask(i2.v_2 hostActivity, SplashCallback splashCallback) {
        super(0);
        this.view = hostActivity;
        this.callback = splashCallback;
    }

    @Override
    public final Object o() {
        AdEngine instance = AdEngine.instance;
        if (instance != null) {
            instance.showSplashAd((i2.v_2) this.view, this.callback);
        }
        return va.s_2.a;
    }
}
