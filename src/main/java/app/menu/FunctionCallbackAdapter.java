package app.menu;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Forwards f() to a Function1. The id is stored but both branches do the same thing.
 */
public final class FunctionCallbackAdapter implements H7.g_2 {
    public final int id;
    public final Function1 function;

    public FunctionCallbackAdapter(Lambda lambda , int id) {
        this.id = id;
        // A lambda that is not a Function1 throws ClassCastException here, at construction.
        this.function = (Function1) lambda;
    }

    @Override
    public final void f(Object object) {
        switch (this.id) {
            case 0: {
                Function1 invoke = this.function;
                invoke.invoke(object);
                return;
            }
            default: {
                Function1 invoke = this.function;
                invoke.invoke(object);
                return;
            }
        }
    }
}
