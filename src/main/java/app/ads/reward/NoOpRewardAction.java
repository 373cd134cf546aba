package app.ads.reward;

import functions.Func2;

import lang.VoidValue;

import runtime.ArityLambda;

/**
 * Ignores both arguments and returns VoidValue.
 */
public final class NoOpRewardAction extends ArityLambda implements Func2 {
    public static final NoOpRewardAction INSTANCE = new NoOpRewardAction(2);

    public NoOpRewardAction(int arity) {
        super(arity);
    }

    @Override
    public final Object call(Object obj, Object obj2) {
        return VoidValue.INSTANCE;
    }
}
