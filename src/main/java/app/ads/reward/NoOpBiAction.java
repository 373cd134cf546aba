/*
 * Shared Function2 that ignores both arguments and returns Unit. InterAdCallback passes it to
 * loadAll when a reload needs no per-ad handling.
 */
package app.ads.reward;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

public final class NoOpBiAction extends Lambda implements Function2 {
    public static final NoOpBiAction INSTANCE = new NoOpBiAction(2);

    public NoOpBiAction(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return Unit.INSTANCE;
    }
}
