/*
 * Deferred banner load that AdShowOrInitTask queues on the CallbackQueue for 10000 ms; it runs
 * when TimeoutCallbackFlusher drains that queue.
 */
package app.ads2;

import android.app.Activity;
import android.widget.FrameLayout;

public final class AdShowTask extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public kotlin.jvm.functions.Function1<Boolean, kotlin.Unit> callback;
    public final String key;
    public final Activity activity;
    public final FrameLayout layout;

    public AdShowTask(Activity activity, FrameLayout frameLayout, String str) {
        super(0);
        this.activity = activity;
        this.layout = frameLayout;
        this.key = str;
    }

    @Override
    public final Object invoke() {
        SupremoImp instance = SupremoImp.instance;
        // If the engine is still null nothing happens, so the banner slot stays empty and no
        // caller is told.
        if (instance != null) {
            instance.loadBanner(this.activity, this.layout, this.key);
        }
        return kotlin.Unit.INSTANCE;
    }
}
