/*
 * Function0 behind AdManager.loadAdaptiveBanner, and so behind showNativeAd. It hands the adaptive
 * banner for layout to the existing engine, or starts the engine and queues a BannerShowTask that
 * reports false if the engine is still missing.
 */
package app.ads2;

import android.app.Activity;
import android.widget.FrameLayout;

public final class BannerShowOrInitTask extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final kotlin.jvm.functions.Function1<Boolean, kotlin.Unit> callback;
    public final Activity activity;
    public final FrameLayout layout;

    public BannerShowOrInitTask(Activity activity, FrameLayout frameLayout, kotlin.jvm.functions.Function1 callback) {
        super(0);
        this.activity = activity;
        this.layout = frameLayout;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        SupremoImp instance = SupremoImp.instance;
        kotlin.jvm.functions.Function1<Boolean, kotlin.Unit> callback = this.callback;
        FrameLayout frameLayout = this.layout;
        Activity activity = this.activity;
        // The callback is passed along unchanged, so whichever path does the load decides its true
        // or false. The queued task gets 10000 ms.
        if (instance != null) {
            instance.loadAdaptiveBanner(activity, frameLayout, callback);
        } else {
            AdManager.initialize(activity);
            AdManager.getStateHolder().enqueue(new BannerShowTask(activity, frameLayout, callback), 10000L);
        }
        return kotlin.Unit.INSTANCE;
    }
}
