package app.ads2;

/**
 * Queued by TimedConsentCheckTask. It runs ConsentCheckTask behind a fresh consent check, because
 * the first check ran before the engine existed.
 */
public final class ConsentCheckDeferredTask extends Ja.o_2 implements Ia.a_2 {
    public final d.i_2 view;
    public final Ia.p_2<Boolean, Boolean, va.s_2> resultCallback;
    public final long timeoutMillis;

    public ConsentCheckDeferredTask(i2.v_2 hostActivity, long timeoutMillis, Ia.p_2 resultCallback) {
        super(0);
        this.view = hostActivity;
        this.timeoutMillis = timeoutMillis;
        this.resultCallback = resultCallback;
    }

    @Override
    public final Object o() {
        Ia.p_2<Boolean, Boolean, va.s_2> resultCallback = this.resultCallback;
        d.i_2 activity = this.view;
        AdManager.runIfConsented(activity, new ConsentCheckTask((i2.v_2) activity, this.timeoutMillis, resultCallback));
        return va.s_2.a;
    }
}
