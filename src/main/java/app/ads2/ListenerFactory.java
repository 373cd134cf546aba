/*
 * Zero-argument factory whose shared INSTANCE supplies a new RequestBuilder the first time
 * ServiceLocator reads listenerLazy.
 */
package app.ads2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ListenerFactory extends Lambda implements Function0 {
    public static final ListenerFactory INSTANCE = new ListenerFactory(0);

    public ListenerFactory(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke() {
        return new RequestBuilder();
    }
}
