/*
 * Holds the host activity, placement key, show timeout and callback for up to 1000 ms on the
 * CallbackQueue.
 */
package app.ads2;

/**
 * Deferred showInterstitial queued by RetryLoadOrInitTask. It is dropped if the engine is still null,
 * and callback is never called.
 */
public final class RetryGroupLoadTask extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final androidx.activity.ComponentActivity view;
    public final String key;
    public final kotlin.jvm.functions.Function1<Boolean, kotlin.Unit> callback;
    public final long timeoutMillis;

    public RetryGroupLoadTask(androidx.fragment.app.FragmentActivity hostActivity, String str, long timeoutMillis, kotlin.jvm.functions.Function1 callback) {
        super(0);
        this.view = hostActivity;
        this.key = str;
        this.timeoutMillis = timeoutMillis;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        SupremoImp instance = SupremoImp.instance;
        // timeoutMillis is the show timeout from the caller, 5000 ms when reached through
        // AdManager.showInterstitial. It is separate from the 1000 ms queue timeout.
        if (instance != null) {
            instance.showInterstitial((androidx.fragment.app.FragmentActivity) this.view, this.key, this.timeoutMillis, this.callback);
        }
        return kotlin.Unit.INSTANCE;
    }
}
