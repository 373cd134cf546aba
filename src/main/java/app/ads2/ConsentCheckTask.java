/*
 * Last step of the deferred consent path that starts in TimedConsentCheckTask and passes through
 * ConsentCheckDeferredTask. The result callback gets (false, false) here, or is handed on with the
 * timeout to RewardInterShowAction.
 */
package app.ads2;

/**
 * Checks isInitialized again after the consent check and reports (false, false) when it is unset.
 * Otherwise it runs RewardInterShowAction behind another consent check.
 */
public final class ConsentCheckTask extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final androidx.activity.ComponentActivity view;
    public final kotlin.jvm.functions.Function2<Boolean, Boolean, kotlin.Unit> resultCallback;
    public final long timeoutMillis;

    public ConsentCheckTask(androidx.fragment.app.FragmentActivity hostActivity, long timeoutMillis, kotlin.jvm.functions.Function2 resultCallback) {
        super(0);
        this.view = hostActivity;
        this.timeoutMillis = timeoutMillis;
        this.resultCallback = resultCallback;
    }

    @Override
    public final Object invoke() {
        androidx.fragment.app.FragmentActivity hostActivity = (androidx.fragment.app.FragmentActivity) this.view;
        // The flag is read when the task runs rather than when it was built, so a change made
        // during the queue wait is seen.
        if (!AdManager.isInitialized) {
            this.resultCallback.invoke(Boolean.FALSE, Boolean.FALSE);
        } else {
            AdManager.runIfConsented(hostActivity, new RewardInterShowAction(hostActivity, this.timeoutMillis, this.resultCallback));
        }
        return kotlin.Unit.INSTANCE;
    }
}
