package app.translate.ui;

import arch.MapFunction;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import tasks.SuccessListener;

/**
 * Adapts one Kotlin function to both the map and success-listener interfaces. apply returns the
 * function's result and accept discards it.
 */
public final class FunctionWrapper implements SuccessListener, MapFunction {
    public final Function1 function;

    /**
     * The lambda must also implement Function1, or this cast throws ClassCastException.
     */
    public FunctionWrapper(Lambda lambda) {
        this.function = (Function1) lambda;
    }

    @Override
    public final Object apply(Object obj) {
        Function1 obj2 = this.function;
        Intrinsics.checkNotNullParameter(obj2, "$tmp0");
        return obj2.invoke(obj);
    }

    @Override
    public final void accept(Object obj) {
        Function1 obj2 = this.function;
        Intrinsics.checkNotNullParameter(obj2, "$tmp0");
        obj2.invoke(obj);
    }
}
