/*
 * Consent callback that AdManager.initialize installs on the SupremoBuilder. It ignores its
 * argument and drains the CallbackQueue shared by the deferred tasks.
 */
package app.ads2;

import java.util.ArrayList;

public final class TimeoutCallbackFlusher extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final TimeoutCallbackFlusher INSTANCE = new TimeoutCallbackFlusher(1);

    // Runs the queued calls that are still within their timeout, then empties the queue
    @Override
    public final Object invoke(Object obj) {
        CallbackQueue stateHolder = AdManager.getStateHolder();

        for (CallModel callModel : (ArrayList<CallModel>) stateHolder.callbackLazy.getValue()) {
            // Example: timeSave 10000 and timeOut 1000 run at 10800, since 800 < 1000, but are
            // skipped at 11000 because the check is strict.
            if (System.currentTimeMillis() - callModel.timeSave < callModel.timeOut) {
                callModel.action.invoke();
            }
        }
        ((ArrayList) stateHolder.callbackLazy.getValue()).clear();
        return kotlin.Unit.INSTANCE;
    }

    public TimeoutCallbackFlusher(int arity) {
        super(arity);
    }
}
