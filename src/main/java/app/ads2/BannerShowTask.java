/*
 * Runs on the CallbackQueue when TimeoutCallbackFlusher drains it, within the 10000 ms given by
 * BannerShowOrInitTask.
 */
package app.ads2;

import android.app.Activity;
import android.widget.FrameLayout;

/**
 * Deferred loadAdaptiveBanner queued by BannerShowOrInitTask. If the engine is still null when it
 * runs, the callback receives false.
 */
public final class BannerShowTask extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final kotlin.jvm.functions.Function1<Boolean, kotlin.Unit> callback;
    public final Activity activity;
    public final FrameLayout layout;

    public BannerShowTask(Activity activity, FrameLayout frameLayout, kotlin.jvm.functions.Function1 callback) {
        super(0);
        this.activity = activity;
        this.layout = frameLayout;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        SupremoImp instance = SupremoImp.instance;
        // The engine is read when the task runs, not when it was queued, because the task was
        // queued only when no engine existed.
        if (instance != null) {
            instance.loadAdaptiveBanner(this.activity, this.layout, this.callback);
        } else {
            // Unlike AdShowTask, this path answers the caller, so a screen waiting on the result
            // is not left without one.
            this.callback.invoke(Boolean.FALSE);
        }
        return kotlin.Unit.INSTANCE;
    }
}
