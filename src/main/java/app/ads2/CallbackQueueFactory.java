/*
 * Zero-argument factory whose shared INSTANCE gives CallbackQueue's lazy property a new empty
 * ArrayList the first time that property is read.
 */
package app.ads2;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CallbackQueueFactory extends Lambda implements Function0 {
    public static final CallbackQueueFactory INSTANCE = new CallbackQueueFactory(0);

    public CallbackQueueFactory(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke() {
        return new ArrayList<>();
    }
}
