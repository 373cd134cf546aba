/*
 * Lets a Kotlin one-argument function receive the results of a Play services task.
 */
package app.menu;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Forwards onSuccess() to a Function1. The id is stored but both branches do the same thing.
 */
public final class FunctionCallbackAdapter implements OnSuccessListener {
    public final int id;
    public final Function1 function;

    /**
     * The cast happens here, so a lambda that is not a Function1 fails at construction rather than
     * on success.
     */
    public FunctionCallbackAdapter(Lambda lambda , int id) {
        this.id = id;
        this.function = (Function1) lambda;
    }

    @Override
    public final void onSuccess(Object object) {
        switch (this.id) {
            case 0: {
                Function1 invoke = this.function;
                // Whatever invoke returns is dropped.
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
