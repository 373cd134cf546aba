package app.ads2;

import adcontent.LoadedNativeAd;

import ad.open.AdUnit;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;

import androidx.lifecycle.MutableLiveData;

import ads.banner.BannerAdLoader;

import cc.Q_2;
import cc.k0_2;

import com.tordazo.supremo.supremo.units.native_ad.NativeAdUnitView;

import loading.AdLoadCallback;

import app.logging.AdActionLogger;

import mediation.AdInitState;
import mediation.ConsentStatus;

import app.menu.SplashCallback;

import nativeads.NativeAdCallback;

import ads.native_ad.NativeAdUnitController;

/**
 * Static entry point over AdEngine.instance. When the engine does not exist yet, requests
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
    public static final MutableLiveData<AdInitState> initState = new MutableLiveData<>(AdInitState.NOT_START);
    public static final va.p_2 stateHolder = M9.b_2.o(StateHolderFactory.INSTANCE);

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
            AdEngineBuilder builder = new AdEngineBuilder(context);
            builder.consentCallback = TimeoutCallbackFlusher.INSTANCE;
            builder.build();
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Does nothing, not even action, when the engine or its consent manager is null. Any exception
     * while reading the consent status runs action directly.
     */
    public static void runIfConsented(Activity activity, Ia.a_2 action) {
        AdEngine instance = AdEngine.instance;
        if (instance != null) {
            ConsentManager consentManager = instance.consentManager;
            if (consentManager != null) {
                consentManager.initialized = false;
                AdActionLogger.logGdprAction("Check gdpr before show ad ", "Enable ", String.valueOf(true));
                try {
                    AdEngine instance2 = AdEngine.instance;
                    // AdEngine.instance is read again here. If it or its consent manager is null,
                    // the exception is caught and action runs.
                    int ordinal = ((ConsentStatus) instance2.consentManager.statusFlow.getValue()).ordinal();
                    // Any other consent state runs the action straight away
                    if (ordinal != 1 && ordinal != 5 && ordinal != 6) {
                        k0_2 adJob = consentManager.consentForm;
                        if (adJob != null) {
                            adJob.c(null);
                        }
                        // On this path action is not run here; it is passed into both jobs started
                        // below.
                        ResetAction resetAction = new ResetAction(consentManager, action);
                        GdprStartTimeOutCoroutine gdprStartTimeOutCoroutine = new GdprStartTimeOutCoroutine(resetAction, null);
                        M1.m_2.j(consentManager.scope, null, null, gdprStartTimeOutCoroutine, 3);
                        jc.c_2 defaultScheduler = Q_2.a;
                        // The new job is stored in consentForm, so the next call reaches it
                        // through the check above.
                        consentManager.consentForm = M1.m_2.j(cc.C_2.a(hc.r_2.a), null, null, new GdprShowAdCoroutine(consentManager, activity, instance2, action, null), 3);
                        return;
                    }
                    action.o();
                } catch (Exception unused) {
                    action.o();
                }
            }
        }
    }

    /**
     * Reports (false, false) at once when not initialized. Otherwise a TimedConsentCheckTask with
     * a zero timeout runs after the consent check.
     */
    public static void checkConsentResult(i2.v_2 activity, Ia.p_2<? super Boolean, ? super Boolean, va.s_2> resultCallback) {
        if (!isInitialized) {
            resultCallback.m(Boolean.FALSE, Boolean.FALSE);
        } else {
            runIfConsented(activity, new TimedConsentCheckTask(activity, 0L, resultCallback));
        }
    }

    /**
     * callback is cast to SplashCallback, so any other type fails with a ClassCastException.
     */
    public final void loadWithConsent(i2.v_2 activity, Ia.l_2<? super Boolean, va.s_2> callback) {
        runIfConsented(activity, new ConsentLoadOrInitTask(activity, (SplashCallback) callback));
    }

    /**
     * Same as loadBanner, including the consent check.
     */
    public final void showBannerNow(Activity activity, FrameLayout layout, String placementId) {
        loadBanner(activity, layout, placementId);
    }

    public final void checkWithTimeout(i2.v_2 activity, String placementId, long timeoutMillis, Ia.l_2<? super Boolean, va.s_2> resultCallback) {
        if (!isInitialized) {
            resultCallback.d(Boolean.FALSE);
        } else {
            runIfConsented(activity, new RetryLoadOrInitTask(activity, placementId, timeoutMillis, resultCallback));
        }
    }

    @Override
    public final void setCount(int count) {
        // Ignored while no engine exists; the count is not kept for later.
        if (AdEngine.instance != null) {
            AdEngine instance = AdEngine.instance;
            instance.setCount(count);
        }
    }

    @Override
    public final void loadAds() {
        AdEngine instance = AdEngine.instance;
        if (instance != null) {
            instance.loadAds();
        }
    }

    @Override
    public final void loadBanner(Activity activity, FrameLayout frameLayout, String key) {
        runIfConsented(activity, new AdShowOrInitTask(activity, frameLayout, key));
    }

    @Override
    public final void loadAdaptiveBanner(Activity activity, FrameLayout frameLayout, Ia.l_2 callback) {
        runIfConsented(activity, new BannerShowOrInitTask(activity, frameLayout, callback));
    }

    @Override
    public final void release() {
        if (AdEngine.instance != null) {
            AdEngine instance = AdEngine.instance;
            instance.release();
        }
    }

    /**
     * With no engine, initializes it and queues the bind for up to 10000 ms. onLoaded and onError
     * must be NativeAdCallback and AdLoadCallback for the casts.
     */
    @Override
    public final void bind(NativeAdUnitView nativeAdUnitView, String str, Ia.l_2<? super LoadedNativeAd, va.s_2> onLoaded, Ia.l_2<? super cc.B_2, va.s_2> onError) {
        AdEngine instance = AdEngine.instance;
        if (instance != null) {
            instance.bind(nativeAdUnitView, str, onLoaded, onError);
            return;
        }
        Context context = nativeAdUnitView.getContext();
        initialize(context);
        getStateHolder().enqueue(new NativeAdLoadTask(nativeAdUnitView, str, (NativeAdCallback) onLoaded, (AdLoadCallback) onError), 10000L);
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
