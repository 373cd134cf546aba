package app.translate.ui;

import androidx.arch.core.util.Function;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Adapts one Kotlin function to both the map and success-listener interfaces. apply returns the
 * function's result and accept discards it.
 */
public final class FunctionWrapper implements OnSuccessListener<Object>, Function<Object, Object> {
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
    public final void onSuccess(Object obj) {
        Function1 obj2 = this.function;
        Intrinsics.checkNotNullParameter(obj2, "$tmp0");
        obj2.invoke(obj);
    }
}
