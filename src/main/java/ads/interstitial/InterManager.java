/*
 * Decides whether an interstitial may be shown for a key and then drives the show. showInter
 * checks test-ad mode, network, other full-screen ads and the unit's probability, then hands an
 * InterShowCallback the loaded entry. When no entry is loaded, it may show a loading dialog and
 * loads every entry of the unit, letting the first result reach the callback through
 * pendingCallback. A timeout coroutine shares a cancel flag with the callback. A lifecycle
 * observer dismisses the loading dialog when its activity stops.
 */
package ads.interstitial;

import ads.config.OpenAdConfig;
import ads.config.ProbabilityChecker;
import ads.dialog.LoadingDialog;
import ads.loading.LoadingCallback;
import ads.mediation.AdConfig;
import ads.mediation.AdGms;
import ads.mediation.AdUnitModel;
import ads.mediation.AdUnitType;
import ad.open.AdUnit;
import app.ads.reward.RewardState;
import app.lifecycle.AppLifecycle;
import app.logging.AdActionLogger;
import app.logging.NetworkUtils;
import kotlinx.coroutines.BuildersKt;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import java.util.concurrent.CancellationException;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.JobKt;

/**
 * Controller for handling showing of interstitial ads.
 * Manages internal loading, timeout handling, and callback invocation.
 */
public final class InterManager {
    /**
     * Held so that dismissDialog and the ON_STOP observer can close it; null while no dialog is
     * shown.
     */
    public LoadingDialog currentDialog;
    public final Context appContext;
    public final AdConfig supremoData;
    public final Lazy interLoader$delegate = LazyKt.lazy(new InterLoaderFactory());
    public final Lazy adStatus$delegate = LazyKt.lazy(new OpenAdConfigFactory());
    /**
     * Runs on the IO dispatcher; its children are cancelled before each new timeout is launched,
     * so an earlier request's timeout stops when a new request starts.
     */
    public final CoroutineScope scope;
    public final long timeout;

    /**
     * Creates the manager for the given context and ad configuration and starts
     * listening to lifecycle events.
     */
    public InterManager(Context context, AdConfig adConfig) {
        this.appContext = context;
        this.supremoData = adConfig;
        this.scope = CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getIO());
        this.timeout = AdConfig.timeoutMs;
        // observeForever keeps the observer active without any lifecycle owner; LifecycleAction in
        // mode 0 receives this manager as its target.
        AppLifecycle.lifecycleState.observeForever(new InterManager.LifecycleCallbackWrapper(new LifecycleAction(0, this)));
    }

    private final class InterLoaderFactory extends Lambda implements Function0 {
        InterLoaderFactory() {
            super(0);
        }

        @Override
        public final InterLoader invoke() {
            return new InterLoader(InterManager.this.appContext, InterManager.this.supremoData);
        }
    }

    private final class OpenAdConfigFactory extends Lambda implements Function0 {
        OpenAdConfigFactory() {
            super(0);
        }

        @Override
        public final OpenAdConfig invoke() {
            return new OpenAdConfig(InterManager.this.appContext, InterManager.this.supremoData);
        }
    }

    public final void dismissDialog() {
        // The activity reference is cleared before dismiss, so LifecycleAction no longer matches
        // this dialog; with no dialog, only the field is reset.
        LoadingDialog dialog = currentDialog;
        if (dialog != null) {
            dialog.activity = null;
        }
        if (dialog != null) {
            dialog.dismiss();
        }
        currentDialog = null;
    }

    /**
     * Shows an interstitial ad with timeout and availability check.
     */
    public final void showInter(
        String key,
        FragmentActivity activity,
        Function1<? super Boolean, Unit> resultCallback,
        boolean autoShow,
        long timeoutOverride,
        LoadingCallback adType) {

        ShowResultCallback internalCallback = new ShowResultCallback(activity, 0, resultCallback);

        // Example: an override of -1 uses the configured timeout, 0 becomes 100, and 2500 stays
        // 2500.
        long actualTimeout = timeoutOverride == -1L
            ? this.timeout
            : (timeoutOverride == 0L ? 100L : timeoutOverride);

        AdActionLogger.logAction(
            AdUnitType.INTERSTITIAL,
            "Action: call show",
            key
        );

        // Handle if showing is blocked
        if (AdConfig.Companion.shouldUseTestAds()) {
            AdActionLogger.logAction(
                AdUnitType.INTERSTITIAL,
                "Available: blocked (prem, emergency, not active)",
                key
            );
            // In this mode the caller gets true at once, and no ad is loaded or shown.
            internalCallback.invoke(Boolean.TRUE);
            return;
        }

        // Check if inter is ready to show
        OpenAdConfig adStatus = (OpenAdConfig) this.adStatus$delegate.getValue();
        boolean internetAvailable = NetworkUtils.isNetworkAvailable(adStatus.context);
        AdUnitModel unit = adStatus.supremoData.findUnit(key, AdUnitType.INTERSTITIAL);
        boolean canShow;
        if (unit == null) {
            AdActionLogger.logAction(AdUnitType.INTERSTITIAL, "Available: Key Not Found", key);
            canShow = false;
        } else {
            boolean interShowing = ShowState.showing;
            // Not ready while any interstitial, reward or open ad is on screen, when the network
            // is unavailable, or when the unit is disabled.
            boolean ready = !interShowing && !RewardState.isAdShowing && internetAvailable
                    && !AdUnit.AdState.showing && unit.isEnable;
            // The probability check runs even when ready is false, and its result is logged below.
            boolean probabilityPassed = ((ProbabilityChecker) adStatus.probabilityChecker.getValue()).check(unit);
            canShow = ready && probabilityPassed;
            AdActionLogger.logAction(AdUnitType.INTERSTITIAL, "Available: ", key, "inter is showing " + ShowState.showing,
                    "internet " + internetAvailable, "reward is showing " + RewardState.isAdShowing,
                    "open ads is showing " + AdUnit.AdState.showing);
            AdActionLogger.logAction(AdUnitType.INTERSTITIAL, "Available probability: ", key, unit.probability + " " + probabilityPassed);
            AdActionLogger.logAction(AdUnitType.INTERSTITIAL, "Available: result", String.valueOf(canShow));
        }

        if (!canShow) {
            // Any loading dialog is closed before the false result is delivered; the showing
            // flag is left to the on-screen ad's own callbacks.
            dismissDialog();
            internalCallback.invoke(Boolean.FALSE);
            return;
        }

        // Begin ad show flow
        Ref.BooleanRef cancelFlag = new Ref.BooleanRef();
        InterLoader loader = (InterLoader) this.interLoader$delegate.getValue();

        InterShowCallback showCallback = new InterShowCallback(
            this, cancelFlag, activity, internalCallback, adType, key, autoShow
        );

        // Set before the lookup so that loads started below can report through AdItemCallback; it
        // replaces the listener of any earlier request still waiting.
        loader.pendingCallback = showCallback;
        AdUnitModel adGroup = loader.getAdCache().findEntryByKey(key);

        if (adGroup == null) {
            AdActionLogger.logAction(
                AdUnitType.INTERSTITIAL,
                "Available: Key Not Found",
                key
            );
            // onStarted reports false; the slot is cleared because no load will consume it.
            showCallback.onStarted();
            loader.pendingCallback = null;
        } else {
            AdGms availableItem = adGroup.findFirstAvailable();
            if (availableItem != null) {
                // A loaded entry is shown at once, without waiting for any load.
                showCallback.onSelected(availableItem);
                loader.pendingCallback = null;
            } else {
                // With no loaded entry, the dialog may appear and every entry of the unit is
                // loaded. One AdItemCallback is shared by all these loads, so only the first
                // result, success or failure, is delivered.
                showCallback.onFinished();
                AdItemCallback callback = new AdItemCallback(loader);
                for (AdGms gms : adGroup.gmsList.items) {
                    loader.loadAd(gms, new CallbackAdapter(callback, 0));
                }
            }
        }

        // Timeout fallback
        SetFlagAction timeoutAction = new SetFlagAction(cancelFlag);

        // Cancels the previous request's timeout, along with any other coroutine in this scope,
        // before starting the new one.
        JobKt.cancelChildren(scope.getCoroutineContext(), (CancellationException) null);

        BuildersKt.launch(
            scope,
            kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
            kotlinx.coroutines.CoroutineStart.DEFAULT,
            new ShowTimeoutBlock(actualTimeout, internalCallback, timeoutAction, this, null)
        );
    }

    /**
     * Adapts a Kotlin function to a LiveData Observer. Equality and hash come from the wrapped
     * function, so two wrappers around the same function count as the same observer.
     */
    public static final class LifecycleCallbackWrapper implements Observer, FunctionAdapter {
        public final Function1 function;

        public LifecycleCallbackWrapper(LifecycleAction function) {
            this.function = function;
        }

        @Override
        public final Function1 getFunctionDelegate() {
            return function;
        }

        @Override
        public final void onChanged(Object value) {
            function.invoke(value);
        }

        @Override
        public final boolean equals(Object other) {
            boolean result = false;
            if (other instanceof Observer && other instanceof FunctionAdapter) {
                result = Intrinsics.areEqual(function, ((FunctionAdapter) other).getFunctionDelegate());
            }
            return result;
        }

        @Override
        public final int hashCode() {
            return function.hashCode();
        }
    }
}
