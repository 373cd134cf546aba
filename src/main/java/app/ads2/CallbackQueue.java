/*
 * Records each enqueued callback with its timeout and the current wall-clock time as a CallModel,
 * in a list created on the first enqueue.
 */
package app.ads2;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CallbackQueue {

    public final Lazy callbackLazy = LazyKt.lazy(CallbackQueueFactory.INSTANCE);

    public final void enqueue(Function0<Unit> callback, long timeout) {
        CallModel callModel = new CallModel(callback, timeout, System.currentTimeMillis());
        ((ArrayList) this.callbackLazy.getValue()).add(callModel);
    }
}
