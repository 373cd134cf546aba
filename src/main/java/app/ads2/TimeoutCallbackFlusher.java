package app.ads2;

import java.util.ArrayList;

/**
 * Consent callback set in AdManager.initialize. It takes one argument, which d ignores.
 */
public final class TimeoutCallbackFlusher extends Ja.o_2 implements Ia.l_2 {
    public static final TimeoutCallbackFlusher INSTANCE = new TimeoutCallbackFlusher(1);

    // Runs the queued calls that are still within their timeout, then empties the queue
    @Override
    public final Object d(Object obj) {
        CallbackQueue stateHolder = AdManager.getStateHolder();

        for (CallModel callModel : (ArrayList<CallModel>) stateHolder.callbackLazy.getValue()) {
            // Expired calls are dropped without running: one saved 12,000 ms ago with timeOut
            // 10,000 is skipped, yet still cleared below.
            if (System.currentTimeMillis() - callModel.timeSave < callModel.timeOut) {
                callModel.callback.o();
            }
        }
        ((ArrayList) stateHolder.callbackLazy.getValue()).clear();
        return va.s_2.a;
    }

    public TimeoutCallbackFlusher(int arity) {
        super(arity);
    }
}
