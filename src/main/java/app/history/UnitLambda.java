package app.history;

/**
 * A one-argument callback that discards its Boolean input and always returns va.s_2.a.
 */
public final class UnitLambda extends Ja.o_2 implements Ia.l_2 {
    public static final UnitLambda INSTANCE = new UnitLambda(1);

    @Override
    public final Object d(Object obj) {
        ((Boolean) obj).booleanValue();
        return va.s_2.a;
    }

    public UnitLambda(int arity) {
        super(arity);
    }
}
