/*
 * Function0 that AdManager.checkConsentResult runs behind the consent check, with a timeout of 0
 * from that caller. With an engine, it checks isInitialized and runs RewardInterShowAction behind
 * a second consent check. With none, it starts the engine and queues ConsentCheckDeferredTask for
 * 1000 ms, which repeats the same steps once the engine exists.
 */
package app.ads2;

public final class TimedConsentCheckTask extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final androidx.activity.ComponentActivity view;
    public final kotlin.jvm.functions.Function2<Boolean, Boolean, kotlin.Unit> resultCallback;
    public final long timeoutMillis;

    public TimedConsentCheckTask(androidx.fragment.app.FragmentActivity hostActivity, long timeoutMillis, kotlin.jvm.functions.Function2 resultCallback) {
        super(0);
        this.view = hostActivity;
        this.timeoutMillis = timeoutMillis;
        this.resultCallback = resultCallback;
    }

    @Override
    public final Object invoke() {
        SupremoImp instance = SupremoImp.instance;
        kotlin.jvm.functions.Function2<Boolean, Boolean, kotlin.Unit> resultCallback = this.resultCallback;
        long timeout = this.timeoutMillis;
        androidx.activity.ComponentActivity activity = this.view;
        if (instance != null) {
            androidx.fragment.app.FragmentActivity hostActivity = (androidx.fragment.app.FragmentActivity) activity;
            // isInitialized is read again here because runIfConsented may hand this task to its
            // consent coroutines instead of running it at once. False gives (false, false).
            if (!AdManager.isInitialized) {
                resultCallback.invoke(Boolean.FALSE, Boolean.FALSE);
            } else {
                AdManager.runIfConsented(hostActivity, new RewardInterShowAction(hostActivity, timeout, resultCallback));
            }
        } else {
            AdManager.initialize(activity);
            // The timeout carried here is the show timeout for RewardInterShowAction, not the
            // queue's 1000 ms.
            AdManager.getStateHolder().enqueue(new ConsentCheckDeferredTask((androidx.fragment.app.FragmentActivity) activity, timeout, resultCallback), 1000L);
        }
        return kotlin.Unit.INSTANCE;
    }
}
