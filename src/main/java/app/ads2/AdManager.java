package app.ads2;

import kotlinx.coroutines.BuildersKt;

import com.google.android.gms.ads.nativead.NativeAd;

import ad.open.AdUnit;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;

import androidx.lifecycle.MutableLiveData;

import ads.banner.BannerAdLoader;

import kotlinx.coroutines.Job;

import com.tordazo.supremo.supremo.units.native_ad.NativeAdUnitView;


import app.logging.AdActionLogger;

import ads.mediation.InitState;
import ads.mediation.ConsentStatus;

import app.menu.SplashCallback;


import ads.native_ad.NativeAdUnitController;

/**
 * Static entry point over SupremoImp.instance. When the engine does not exist yet, requests
 * initialize it and queue themselves in the callback queue with a timeout in milliseconds.
 */
public final class AdManager implements BannerAdLoader, NativeAdUnitController, AdUnit {
    public static final AdManager INSTANCE = new AdManager();
    /**
     * While false, checkConsentResult, checkWithTimeout and the consent-check tasks report false
     * results without calling the engine.
     */
    public static boolean isInitialized = false;
    /**
     * Must be non-empty before initialize runs, or initialize throws.
     */
    public static String appId = "";
    public static final MutableLiveData<InitState> initState = new MutableLiveData<>(InitState.NOT_START);
    public static final kotlin.Lazy stateHolder = kotlin.LazyKt.lazy(StateHolderFactory.INSTANCE);

    /**
     * Casts the value held by stateHolder, which StateHolderFactory produces as a CallbackQueue.
     */
    public static CallbackQueue getStateHolder() {
        return (CallbackQueue) stateHolder.getValue();
    }

    /**
     * Throws, unchecked through sneakyThrow, when appId is empty. TimeoutCallbackFlusher is the
     * consent callback, so queued tasks run when it fires.
     */
    public static void initialize(Context context) {
        try {
            if (appId.length() <= 0) {
                throw new Exception("Supremo app id is not set. Set his in App onCreate");
            }
            SupremoBuilder builder = new SupremoBuilder(context);
            builder.consentCallback = TimeoutCallbackFlusher.INSTANCE;
            builder.build();
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Runs action directly when no engine exists yet; the tasks passed here then start the engine
     * and queue themselves. Does nothing when the engine's consent manager is null. Any exception
     * while reading the consent status runs action directly.
     */
    public static void runIfConsented(Activity activity, kotlin.jvm.functions.Function0 action) {
        SupremoImp instance = SupremoImp.instance;
        if (instance != null) {
            ConsentManager consentManager = instance.consentManager;
            if (consentManager != null) {
                consentManager.initialized = false;
                AdActionLogger.logGdprAction("Check gdpr before show ad ", "Enable ", String.valueOf(true));
                try {
                    SupremoImp instance2 = SupremoImp.instance;
                    // SupremoImp.instance is read again here. If it or its consent manager is null,
                    // the exception is caught and action runs.
                    int ordinal = ((ConsentStatus) instance2.consentManager.statusFlow.getValue()).ordinal();
                    // Any other consent state runs the action straight away
                    if (ordinal != 1 && ordinal != 5 && ordinal != 6) {
                        Job adJob = consentManager.consentForm;
                        if (adJob != null) {
                            adJob.cancel(null);
                        }
                        // On this path action is not run here; it is passed into both jobs started
                        // below.
                        ResetAction resetAction = new ResetAction(consentManager, action);
                        GdprStartTimeOutCoroutine gdprStartTimeOutCoroutine = new GdprStartTimeOutCoroutine(resetAction, null);
                        BuildersKt.launch(consentManager.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, gdprStartTimeOutCoroutine);
                        kotlinx.coroutines.CoroutineDispatcher defaultScheduler = kotlinx.coroutines.Dispatchers.getDefault();
                        // The new job is stored in consentForm, so the next call reaches it
                        // through the check above.
                        consentManager.consentForm = BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new GdprShowAdCoroutine(consentManager, activity, instance2, action, null));
                        return;
                    }
                    action.invoke();
                } catch (Exception unused) {
                    action.invoke();
                }
            }
        } else {
            action.invoke();
        }
    }

    /**
     * Reports (false, false) at once when not initialized. Otherwise a TimedConsentCheckTask with
     * a zero timeout runs after the consent check.
     */
    public static void checkConsentResult(androidx.fragment.app.FragmentActivity activity, kotlin.jvm.functions.Function2<? super Boolean, ? super Boolean, kotlin.Unit> resultCallback) {
        if (!isInitialized) {
            resultCallback.invoke(Boolean.FALSE, Boolean.FALSE);
        } else {
            runIfConsented(activity, new TimedConsentCheckTask(activity, 0L, resultCallback));
        }
    }

    /**
     * callback is cast to SplashCallback, so any other type fails with a ClassCastException.
     */
    public final void loadWithConsent(androidx.fragment.app.FragmentActivity activity, kotlin.jvm.functions.Function1<? super Boolean, kotlin.Unit> callback) {
        runIfConsented(activity, new ConsentLoadOrInitTask(activity, (SplashCallback) callback));
    }

    /**
     * Same as loadBanner, including the consent check.
     */
    public final void showBannerNow(Activity activity, FrameLayout layout, String placementId) {
        loadBanner(activity, layout, placementId);
    }

    public final void checkWithTimeout(androidx.fragment.app.FragmentActivity activity, String placementId, long timeoutMillis, kotlin.jvm.functions.Function1<? super Boolean, kotlin.Unit> resultCallback) {
        if (!isInitialized) {
            resultCallback.invoke(Boolean.FALSE);
        } else {
            runIfConsented(activity, new RetryLoadOrInitTask(activity, placementId, timeoutMillis, resultCallback));
        }
    }

    /**
     * Shows the interstitial of placement key (after the consent check); callback hears whether it
     * showed, or false at once while the engine is not initialized.
     */
    public static void showInterstitial(Activity activity, String key, kotlin.jvm.functions.Function1<? super Boolean, kotlin.Unit> callback) {
        INSTANCE.checkWithTimeout((androidx.fragment.app.FragmentActivity) activity, key, 5000L, callback);
    }

    /**
     * Shows the inline ad cell in holder: the adaptive banner of its fixed key, which MainActivity
     * registers as BANNER_ADAPTIVE; callback hears whether it was shown.
     */
    public static void showNativeAd(Activity activity, FrameLayout holder, kotlin.jvm.functions.Function1<? super Boolean, kotlin.Unit> callback) {
        INSTANCE.loadAdaptiveBanner(activity, holder, callback);
    }

    /** The count of app-open ads to skip, under the name the screens use. */
    public static void setSkipCount(int count) {
        INSTANCE.setCount(count);
    }

    @Override
    public final void setCount(int count) {
        // Ignored while no engine exists; the count is not kept for later.
        if (SupremoImp.instance != null) {
            SupremoImp instance = SupremoImp.instance;
            instance.setCount(count);
        }
    }

    @Override
    public final void loadAds() {
        SupremoImp instance = SupremoImp.instance;
        if (instance != null) {
            instance.loadAds();
        }
    }

    @Override
    public final void loadBanner(Activity activity, FrameLayout frameLayout, String key) {
        runIfConsented(activity, new AdShowOrInitTask(activity, frameLayout, key));
    }

    @Override
    public final void loadAdaptiveBanner(Activity activity, FrameLayout frameLayout, kotlin.jvm.functions.Function1 callback) {
        runIfConsented(activity, new BannerShowOrInitTask(activity, frameLayout, callback));
    }

    @Override
    public final void release() {
        if (SupremoImp.instance != null) {
            SupremoImp instance = SupremoImp.instance;
            instance.release();
        }
    }

    /**
     * With no engine, initializes it and queues the bind for up to 10000 ms.
     */
    @Override
    public final void bind(NativeAdUnitView nativeAdUnitView, String str, kotlin.jvm.functions.Function1<? super NativeAd, kotlin.Unit> onLoaded, kotlin.jvm.functions.Function1<? super kotlinx.coroutines.CoroutineScope, kotlin.Unit> onError) {
        SupremoImp instance = SupremoImp.instance;
        if (instance != null) {
            instance.bind(nativeAdUnitView, str, onLoaded, onError);
            return;
        }
        Context context = nativeAdUnitView.getContext();
        initialize(context);
        getStateHolder().enqueue(new NativeAdLoadTask(nativeAdUnitView, str, onLoaded, onError), 10000L);
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
