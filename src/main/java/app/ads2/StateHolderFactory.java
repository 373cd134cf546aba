/*
 * Lazy initializer for AdManager.stateHolder. It creates the one CallbackQueue the first time
 * getStateHolder is called.
 */
package app.ads2;

public final class StateHolderFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final StateHolderFactory INSTANCE = new StateHolderFactory(0);

    @Override
    public final Object invoke() {
        return new CallbackQueue();
    }

    public StateHolderFactory(int arity) {
        super(arity);
    }
}
