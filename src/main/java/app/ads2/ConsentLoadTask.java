/*
 * Holds the host activity and splash callback until TimeoutCallbackFlusher runs them, within 3000
 * ms of being queued.
 */
package app.ads2;


/**
 * Deferred showSplashAd queued by ConsentLoadOrInitTask. If no engine exists when it runs, the
 * callback receives false.
 */
public final class ConsentLoadTask extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final androidx.activity.ComponentActivity view;
    public final kotlin.jvm.functions.Function1<Boolean, kotlin.Unit> callback;

    public ConsentLoadTask(androidx.fragment.app.FragmentActivity hostActivity, kotlin.jvm.functions.Function1 splashCallback) {
        super(0);
        this.view = hostActivity;
        this.callback = splashCallback;
    }

    @Override
    public final Object invoke() {
        SupremoImp instance = SupremoImp.instance;
        if (instance != null) {
            // view is stored as a ComponentActivity, but it was built from a FragmentActivity, so
            // this cast holds.
            instance.showSplashAd((androidx.fragment.app.FragmentActivity) this.view, this.callback);
        } else {
            this.callback.invoke(Boolean.FALSE);
        }
        return kotlin.Unit.INSTANCE;
    }
}
