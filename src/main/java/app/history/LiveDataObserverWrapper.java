/*
 * Adapts a Kotlin Function1 to an androidx Observer, so that LiveData passes each value to the
 * function. Equality and hash code follow the wrapped function, not the wrapper, so two wrappers
 * around one function count as the same observer.
 */
package app.history;

import androidx.lifecycle.Observer;

public final class LiveDataObserverWrapper implements Observer, kotlin.jvm.internal.FunctionAdapter {
    public final kotlin.jvm.functions.Function1 function;

    public LiveDataObserverWrapper(kotlin.jvm.functions.Function1 function1) {
        this.function = function1;
    }

    @Override // kotlin.jvm.internal.FunctionAdapter
    public final kotlin.jvm.functions.Function1 getFunctionDelegate() {
        return this.function;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        this.function.invoke(obj);
    }

    @Override
    public final boolean equals(Object obj) {
        boolean a3;
        // Any Observer that is also a FunctionAdapter is compared by its delegate; for example,
        // two wrappers built around one ConversationHistoryObserver are equal and share a hash
        // code.
        if ((obj instanceof Observer) && (obj instanceof kotlin.jvm.internal.FunctionAdapter)) {
            a3 = kotlin.jvm.internal.Intrinsics.areEqual(this.function, ((kotlin.jvm.internal.FunctionAdapter) obj).getFunctionDelegate());
        } else {
            a3 = false;
        }
        return a3;
    }

    @Override
    public final int hashCode() {
        return this.function.hashCode();
    }
}
