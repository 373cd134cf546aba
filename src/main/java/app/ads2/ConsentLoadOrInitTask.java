package app.ads2;

import app.menu.SplashCallback;

public final class ConsentLoadOrInitTask extends Ja.o_2 implements Ia.a_2 {
    public final d.i_2 view;
    public final Ia.l_2<Boolean, va.s_2> callback;

    public ConsentLoadOrInitTask(i2.v_2 hostActivity, SplashCallback splashCallback) {
        super(0);
        this.callback = splashCallback;
        this.view = hostActivity;
    }

    @Override
    public final Object o() {
        AdEngine instance = AdEngine.instance;
        Ia.l_2<Boolean, va.s_2> callback = this.callback;
        d.i_2 activity = this.view;
        if (instance != null) {
            instance.showSplashAd((i2.v_2) activity, callback);
        } else {
            AdManager.initialize(activity);
            AdManager.getStateHolder().enqueue(new ConsentLoadTask((i2.v_2) activity, (SplashCallback) callback), 3000L);
        }
        return va.s_2.a;
    }
}
