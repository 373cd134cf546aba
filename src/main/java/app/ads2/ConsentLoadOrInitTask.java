/*
 * Function0 behind AdManager.loadWithConsent. Once the consent check lets it run, it asks the
 * engine to show the splash ad and report through callback, or it starts the engine and queues a
 * ConsentLoadTask.
 */
package app.ads2;


public final class ConsentLoadOrInitTask extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final androidx.activity.ComponentActivity view;
    public final kotlin.jvm.functions.Function1<Boolean, kotlin.Unit> callback;

    public ConsentLoadOrInitTask(androidx.fragment.app.FragmentActivity hostActivity, kotlin.jvm.functions.Function1 splashCallback) {
        super(0);
        this.callback = splashCallback;
        this.view = hostActivity;
    }

    @Override
    public final Object invoke() {
        SupremoImp instance = SupremoImp.instance;
        kotlin.jvm.functions.Function1<Boolean, kotlin.Unit> callback = this.callback;
        androidx.activity.ComponentActivity activity = this.view;
        // The splash path queues with only 3000 ms, shorter than the 10000 ms banners get. If
        // setup takes longer, the task is dropped and callback never runs.
        if (instance != null) {
            instance.showSplashAd((androidx.fragment.app.FragmentActivity) activity, callback);
        } else {
            AdManager.initialize(activity);
            AdManager.getStateHolder().enqueue(new ConsentLoadTask((androidx.fragment.app.FragmentActivity) activity, callback), 3000L);
        }
        return kotlin.Unit.INSTANCE;
    }
}
