package app.ads2;

/**
 * Runs after the consent check in AdManager.checkConsentResult, which passes a timeoutMillis of 0.
 */
public final class TimedConsentCheckTask extends Ja.o_2 implements Ia.a_2 {
    public final d.i_2 view;
    public final Ia.p_2<Boolean, Boolean, va.s_2> resultCallback;
    public final long timeoutMillis;

    public TimedConsentCheckTask(i2.v_2 hostActivity, long timeoutMillis, Ia.p_2 resultCallback) {
        super(0);
        this.view = hostActivity;
        this.timeoutMillis = timeoutMillis;
        this.resultCallback = resultCallback;
    }

    @Override
    public final Object o() {
        AdEngine instance = AdEngine.instance;
        Ia.p_2<Boolean, Boolean, va.s_2> resultCallback = this.resultCallback;
        long timeout = this.timeoutMillis;
        d.i_2 activity = this.view;
        // With an engine present, this does the same as ConsentCheckTask.
        if (instance != null) {
            i2.v_2 hostActivity = (i2.v_2) activity;
            if (!AdManager.isInitialized) {
                resultCallback.m(Boolean.FALSE, Boolean.FALSE);
            } else {
                AdManager.runIfConsented(hostActivity, new TimedAdTask(hostActivity, timeout, resultCallback));
            }
        } else {
            AdManager.initialize(activity);
            AdManager.getStateHolder().enqueue(new ConsentCheckDeferredTask((i2.v_2) activity, timeout, resultCallback), 1000L);
        }
        return va.s_2.a;
    }
}
