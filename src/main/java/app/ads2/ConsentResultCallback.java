/*
 * Adapts a one-argument Boolean callback to the two-argument result callback by fixing the first
 * argument to initialValue.
 */
package app.ads2;

public final class ConsentResultCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final kotlin.jvm.functions.Function2<Boolean, Boolean, kotlin.Unit> resultCallback;
    public final boolean initialValue;

    public ConsentResultCallback(kotlin.jvm.functions.Function2<? super Boolean, ? super Boolean, kotlin.Unit> resultCallback, boolean initialValue) {
        super(1);
        this.resultCallback = (kotlin.jvm.functions.Function2<Boolean, Boolean, kotlin.Unit>) resultCallback;
        this.initialValue = initialValue;
    }

    @Override
    public final Object invoke(Object obj) {
        // Example: built with initialValue false and called with true, it calls
        // resultCallback(false, true). A null argument throws on unboxing.
        boolean loaded = ((Boolean) obj).booleanValue();
        this.resultCallback.invoke(this.initialValue, loaded);
        return kotlin.Unit.INSTANCE;
    }
}
