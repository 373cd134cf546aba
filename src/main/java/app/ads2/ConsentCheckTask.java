package app.ads2;

/**
 * Checks isInitialized again after the consent check and reports (false, false) when it is unset.
 * Otherwise it runs TimedAdTask behind another consent check.
 */
public final class ConsentCheckTask extends Ja.o_2 implements Ia.a_2 {
    public final d.i_2 view;
    public final Ia.p_2<Boolean, Boolean, va.s_2> resultCallback;
    public final long timeoutMillis;

    public ConsentCheckTask(i2.v_2 hostActivity, long timeoutMillis, Ia.p_2 resultCallback) {
        super(0);
        this.view = hostActivity;
        this.timeoutMillis = timeoutMillis;
        this.resultCallback = resultCallback;
    }

    @Override
    public final Object o() {
        i2.v_2 hostActivity = (i2.v_2) this.view;
        if (!AdManager.isInitialized) {
            this.resultCallback.m(Boolean.FALSE, Boolean.FALSE);
        } else {
            AdManager.runIfConsented(hostActivity, new TimedAdTask(hostActivity, this.timeoutMillis, this.resultCallback));
        }
        return va.s_2.a;
    }
}
