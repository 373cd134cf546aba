/*
 * Function0 that AdManager.checkWithTimeout runs behind the consent check. It shows the
 * interstitial of key through the existing engine, or starts the engine and queues a
 * RetryGroupLoadTask carrying the same arguments.
 */
package app.ads2;

public final class RetryLoadOrInitTask extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final androidx.activity.ComponentActivity view;
    public final String key;
    public final kotlin.jvm.functions.Function1<Boolean, kotlin.Unit> callback;
    public final long timeoutMillis;

    public RetryLoadOrInitTask(androidx.fragment.app.FragmentActivity hostActivity, String str, long timeoutMillis, kotlin.jvm.functions.Function1 callback) {
        super(0);
        this.view = hostActivity;
        this.key = str;
        this.timeoutMillis = timeoutMillis;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        SupremoImp instance = SupremoImp.instance;
        androidx.activity.ComponentActivity activity = this.view;
        // The queue wait is 1000 ms. If the flush comes later, the task is dropped and callback
        // never hears a result.
        if (instance != null) {
            instance.showInterstitial((androidx.fragment.app.FragmentActivity) activity, this.key, this.timeoutMillis, this.callback);
        } else {
            AdManager.initialize(activity);
            AdManager.getStateHolder().enqueue(new RetryGroupLoadTask((androidx.fragment.app.FragmentActivity) activity, this.key, this.timeoutMillis, this.callback), 1000L);
        }
        return kotlin.Unit.INSTANCE;
    }
}
