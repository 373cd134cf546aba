package app.ads.reward;

import functions.Func2;

import lang.VoidValue;

import runtime.ArityLambda;

/**
 * Callback for loadAll when nothing waits on the result; both arguments are ignored.
 */
public final class NoOpBiAction extends ArityLambda implements Func2 {
    public static final NoOpBiAction INSTANCE = new NoOpBiAction(2);

    public NoOpBiAction(int arity) {
        super(arity);
    }

    @Override
    public final Object call(Object obj, Object obj2) {
        return VoidValue.INSTANCE;
    }
}
