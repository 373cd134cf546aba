package app.ads.reward;

import androidx.lifecycle.N_2;

import callbacks.CallbackFunction;

import functions.Func1;

/**
 * Adapts a Func1 to the lifecycle observer interface. Each value b receives goes straight to the
 * callback.
 */
public final class FunctionObserver implements N_2 {
    public final Func1 callback;

    public FunctionObserver(CallbackFunction callbackFunction) {
        this.callback = callbackFunction;
    }

    @Override
    public final void b(Object obj) {
        Func1 callback = this.callback;
        callback.call(obj);
    }
}
