/*
 * Deferred step that TimedConsentCheckTask queues for 1000 ms while the engine starts. When
 * flushed it repeats the consent check through AdManager.runIfConsented and then runs a
 * ConsentCheckTask with the same timeout and result callback.
 */
package app.ads2;

public final class ConsentCheckDeferredTask extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final androidx.activity.ComponentActivity view;
    public final kotlin.jvm.functions.Function2<Boolean, Boolean, kotlin.Unit> resultCallback;
    public final long timeoutMillis;

    public ConsentCheckDeferredTask(androidx.fragment.app.FragmentActivity hostActivity, long timeoutMillis, kotlin.jvm.functions.Function2 resultCallback) {
        super(0);
        this.view = hostActivity;
        this.timeoutMillis = timeoutMillis;
        this.resultCallback = resultCallback;
    }

    @Override
    public final Object invoke() {
        kotlin.jvm.functions.Function2<Boolean, Boolean, kotlin.Unit> resultCallback = this.resultCallback;
        androidx.activity.ComponentActivity activity = this.view;
        // runIfConsented now reads the new engine's consent manager, which did not exist when this
        // task was queued.
        AdManager.runIfConsented(activity, new ConsentCheckTask((androidx.fragment.app.FragmentActivity) activity, this.timeoutMillis, resultCallback));
        return kotlin.Unit.INSTANCE;
    }
}
