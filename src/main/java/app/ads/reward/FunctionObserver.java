package app.ads.reward;

import androidx.lifecycle.Observer;

import callbacks.HideRewardDialogOnStop;

import kotlin.jvm.functions.Function1;

/**
 * Adapts a Function1 to the lifecycle observer interface. Each value b receives goes straight to the
 * callback.
 */
public final class FunctionObserver implements Observer {
    public final Function1 callback;

    public FunctionObserver(HideRewardDialogOnStop callbackFunction) {
        this.callback = callbackFunction;
    }

    @Override
    public final void onChanged(Object obj) {
        Function1 callback = this.callback;
        callback.invoke(obj);
    }
}
