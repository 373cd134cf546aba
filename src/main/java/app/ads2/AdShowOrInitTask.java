/*
 * Function0 that AdManager.loadBanner passes through runIfConsented. It loads the banner of key
 * into layout on the existing engine, or starts the engine and queues an AdShowTask to do the same
 * later.
 */
package app.ads2;

import android.app.Activity;
import android.widget.FrameLayout;

public final class AdShowOrInitTask extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public kotlin.jvm.functions.Function1<Boolean, kotlin.Unit> callback;
    public final String key;
    public final Activity activity;
    public final FrameLayout layout;

    public AdShowOrInitTask(Activity activity, FrameLayout frameLayout, String str) {
        super(0);
        this.activity = activity;
        this.layout = frameLayout;
        this.key = str;
    }

    @Override
    public final Object invoke() {
        SupremoImp instance = SupremoImp.instance;
        String str = this.key;
        FrameLayout frameLayout = this.layout;
        Activity activity = this.activity;
        // With no engine, AdManager.initialize throws if appId is empty. Otherwise the banner
        // waits in the queue for up to 10000 ms and is dropped if the flush comes later.
        if (instance != null) {
            instance.loadBanner(activity, frameLayout, str);
        } else {
            AdManager.initialize(activity);
            AdManager.getStateHolder().enqueue(new AdShowTask(activity, frameLayout, str), 10000L);
        }
        return kotlin.Unit.INSTANCE;
    }
}
