package app.ads2;

/**
 * Turns a one-argument load result into a resultCallback call. The first argument is fixed at
 * construction and the second is the load result.
 */
public final class ConsentResultCallback extends Ja.o_2 implements Ia.l_2 {
    public final Ia.p_2<Boolean, Boolean, va.s_2> resultCallback;
    public final boolean initialValue;

    public ConsentResultCallback(Ia.p_2<? super Boolean, ? super Boolean, va.s_2> resultCallback, boolean initialValue) {
        super(1);
        this.resultCallback = (Ia.p_2<Boolean, Boolean, va.s_2>) resultCallback;
        this.initialValue = initialValue;
    }

    @Override
    public final Object d(Object obj) {
        boolean loaded = ((Boolean) obj).booleanValue();
        this.resultCallback.m(this.initialValue, loaded);
        return va.s_2.a;
    }
}
