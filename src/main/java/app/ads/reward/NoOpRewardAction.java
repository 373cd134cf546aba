/*
 * Stateless Function2 exposed as one shared instance, so callers need not create a new object per
 * use.
 */
package app.ads.reward;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

/**
 * Ignores both arguments and returns Unit.
 */
public final class NoOpRewardAction extends Lambda implements Function2 {
    /**
     * Built with arity 2 to match the two-argument invoke.
     */
    public static final NoOpRewardAction INSTANCE = new NoOpRewardAction(2);

    public NoOpRewardAction(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return Unit.INSTANCE;
    }
}
