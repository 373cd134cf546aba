package app.ads2;

public final class RetryLoadOrInitTask extends Ja.o_2 implements Ia.a_2 {
    public final d.i_2 view;
    public final String key;
    public final Ia.l_2<Boolean, va.s_2> callback;
    public final long timeoutMillis;

    public RetryLoadOrInitTask(i2.v_2 hostActivity, String str, long timeoutMillis, Ia.l_2 callback) {
        super(0);
        this.view = hostActivity;
        this.key = str;
        this.timeoutMillis = timeoutMillis;
        this.callback = callback;
    }

    @Override
    public final Object o() {
        AdEngine instance = AdEngine.instance;
        d.i_2 activity = this.view;
        if (instance != null) {
            instance.loadAppOpenAd((i2.v_2) activity, this.key, this.timeoutMillis, this.callback);
        } else {
            AdManager.initialize(activity);
            AdManager.getStateHolder().enqueue(new RetryGroupLoadTask((i2.v_2) activity, this.key, this.timeoutMillis, this.callback), 1000L);
        }
        return va.s_2.a;
    }
}
