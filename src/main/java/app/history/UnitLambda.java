package app.history;

/**
 * A one-argument callback that discards its Boolean input and always returns kotlin.Unit.INSTANCE.
 */
public final class UnitLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final UnitLambda INSTANCE = new UnitLambda(1);

    @Override
    public final Object invoke(Object obj) {
        ((Boolean) obj).booleanValue();
        return kotlin.Unit.INSTANCE;
    }

    public UnitLambda(int arity) {
        super(arity);
    }
}
