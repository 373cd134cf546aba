package app.ads2;

/**
 * Deferred loadAppOpenAd queued by RetryLoadOrInitTask. It is dropped if the engine is still null,
 * and callback is never called.
 */
public final class RetryGroupLoadTask extends Ja.o_2 implements Ia.a_2 {
    public final d.i_2 view;
    public final String key;
    public final Ia.l_2<Boolean, va.s_2> callback;
    public final long timeoutMillis;

    public RetryGroupLoadTask(i2.v_2 hostActivity, String str, long timeoutMillis, Ia.l_2 callback) {
        super(0);
        this.view = hostActivity;
        this.key = str;
        this.timeoutMillis = timeoutMillis;
        this.callback = callback;
    }

    @Override
    public final Object o() {
        AdEngine instance = AdEngine.instance;
        if (instance != null) {
            instance.loadAppOpenAd((i2.v_2) this.view, this.key, this.timeoutMillis, this.callback);
        }
        return va.s_2.a;
    }
}
