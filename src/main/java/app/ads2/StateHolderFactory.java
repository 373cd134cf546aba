package app.ads2;

/**
 * Makes a new CallbackQueue each time o is called, for AdManager.stateHolder.
 */
public final class StateHolderFactory extends Ja.o_2 implements Ia.a_2 {
    public static final StateHolderFactory INSTANCE = new StateHolderFactory(0);

    @Override
    public final Object o() {
        return new CallbackQueue();
    }

    public StateHolderFactory(int arity) {
        super(arity);
    }
}
