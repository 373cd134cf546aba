/*
 * Central ad facade. The constructor stores the consent, interstitial, native, banner, open-ad and
 * reward collaborators and publishes itself as instance. It then starts two pausable jobs on the
 * main dispatcher: InitCoroutine on the secondary one and StartCoroutine on the primary one.
 * Banner, native and ad-unit calls are forwarded to the matching delegate. showSplashAd pauses
 * both jobs while the splash interstitial shows, and ConsentCallback resumes them afterwards. A
 * static scope, later swapped by StartCoroutine, and a lazily created AdCache are shared across
 * the process.
 */
package app.ads2;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;

import ads.mediation.AdCache;
import ads.mediation.AdConfig;

import ad.open.AdUnit;
import ad.open.OpenAdUnitImp;
import ads.banner.BannerAdLoader;
import ads.banner.BannerAdManager;
import ads.native_ad.NativeAdController;
import ads.native_ad.NativeAdUnitController;

import kotlinx.coroutines.CompletableJob;

import com.tordazo.supremo.supremo.units.native_ad.NativeAdUnitView;

import ads.interstitial.InterManager;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.internal.MainDispatcherLoader;

import com.google.android.gms.ads.nativead.NativeAd;

import pausable.PausableJob;
import pausable.PausableLauncher;

import pausable.PauseController;

import app.ads.reward.RewardAdManager;

public final class SupremoImp implements NativeAdUnitController, BannerAdLoader, AdUnit {
    /**
     * Set by each constructor call, before either job is launched; Reporter reads it, and a later
     * construction replaces it.
     */
    public static SupremoImp instance;

    /**
     * Holds the BannerAdManager; loadBanner and loadAdaptiveBanner go through it.
     */
    public final BannerAdLoader interstitialDelegate;

    public final PausableJob primaryJob;

    /**
     * Holds the NativeAdController; bind and release go through it, and StartCoroutine releases it
     * at startup.
     */
    public final NativeAdUnitController adDelegate;

    public final ConsentManager consentManager;

    public final Context context;

    /**
     * Holds the OpenAdUnitImp; setCount and loadAds go through it.
     */
    public final AdUnit nativeDelegate;

    public final AdConfig supremoData;

    public final PausableJob secondaryJob;

    public final RewardAdManager syncManager;

    /**
     * Shows interstitials for showInterstitial and showSplashAd; InitCoroutine also loads through
     * its InterLoader.
     */
    public final InterManager requestHandler;
    public static final SupremoProvider providerHolder = new SupremoProvider();
    public static final Lazy dataLazy = LazyKt.lazy(SupremoDataFactory.INSTANCE);
    /**
     * Main-dispatcher scope shared by all code in the process; StartCoroutine points it at itself
     * during startup and then replaces it.
     */
    public static CoroutineScope scope;

    static {
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        MainCoroutineDispatcher mainDispatcher = MainDispatcherLoader.dispatcher;
        CompletableJob job = kotlinx.coroutines.SupervisorKt.SupervisorJob(null);
        mainDispatcher.getClass();
        // Gives scope a usable main-thread value from class load, before any StartCoroutine runs.
        scope = CoroutineScopeKt.CoroutineScope(CoroutineContext.Element.DefaultImpls.plus(mainDispatcher, job));
    }

    public SupremoImp(AdConfig supremoData, Context context, ConsentManager consentManager, InterManager interManager, NativeAdController nativeAdController, BannerAdManager bannerAdManager, OpenAdUnitImp openAdUnitImp, RewardAdManager rewardAdManager) {
        Intrinsics.checkNotNullParameter(supremoData, "supremoData");
        Intrinsics.checkNotNullParameter(context, "context");
        this.supremoData = supremoData;
        this.context = context;
        this.consentManager = consentManager;
        this.requestHandler = interManager;
        this.adDelegate = nativeAdController;
        this.interstitialDelegate = bannerAdManager;
        this.nativeDelegate = openAdUnitImp;
        this.syncManager = rewardAdManager;
        // Each pausable job wraps its own SupervisorJob, so a failing child does not cancel its
        // siblings.
        PausableJob primaryElement = new PausableJob(kotlinx.coroutines.SupervisorKt.SupervisorJob(null), new PauseController());
        PausableJob secondaryElement = new PausableJob(kotlinx.coroutines.SupervisorKt.SupervisorJob(null), new PauseController());
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        MainCoroutineDispatcher mainDispatcher = MainDispatcherLoader.dispatcher;
        mainDispatcher.getClass();
        // Both scopes combine the main dispatcher with a pausable job, so the coroutines launched
        // below run on the main thread.
        CoroutineScope primaryScope = CoroutineScopeKt.CoroutineScope(CoroutineContext.Element.DefaultImpls.plus(mainDispatcher, primaryElement));
        CoroutineScope secondaryScope = CoroutineScopeKt.CoroutineScope(CoroutineContext.Element.DefaultImpls.plus(mainDispatcher, secondaryElement));
        // Published before the jobs start, so the launched coroutines run with instance already
        // set.
        instance = this;
        this.secondaryJob = PausableLauncher.launch(secondaryScope, new InitCoroutine(this, null));
        this.primaryJob = PausableLauncher.launch(primaryScope, new StartCoroutine(this, null));
    }

    /**
     * Shows an interstitial through showInter with flag true and the
     * caller's timeout, tied to primaryJob.
     */
    public final void showInterstitial(androidx.fragment.app.FragmentActivity hostActivity, String inter, long timeout, Function1 callback) {
        PausableJob job = this.primaryJob;
        InterManager interManager = this.requestHandler;
        interManager.getClass();
        interManager.showInter(inter, hostActivity, callback, true, timeout, job);
    }

    @Override
    public final void loadBanner(Activity activity, FrameLayout frameLayout, String inter) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // activity must be non-null; the frame and key are passed on unchecked.
        this.interstitialDelegate.loadBanner(activity, frameLayout, inter);
    }

    @Override
    public final void loadAdaptiveBanner(Activity activity, FrameLayout frameLayout, Function1 callback) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.interstitialDelegate.loadAdaptiveBanner(activity, frameLayout, callback);
    }

    @Override
    public final void bind(NativeAdUnitView adView, String key, Function1<? super NativeAd, Unit> onAd, Function1<? super CoroutineScope, Unit> onScope) {
        // Both checks throw before delegating if adView or key is null.
        Intrinsics.checkNotNullParameter(adView, "adView");
        Intrinsics.checkNotNullParameter(key, "key");
        this.adDelegate.bind(adView, key, onAd, onScope);
    }

    @Override
    public final void setCount(int count) {
        this.nativeDelegate.setCount(count);
    }

    @Override
    public final void loadAds() {
        this.nativeDelegate.loadAds();
    }

    @Override
    public final void release() {
        this.adDelegate.release();
    }

    /**
     * The callback hears whether the splash interstitial showed, before the paused jobs resume.
     */
    public final void showSplashAd(androidx.fragment.app.FragmentActivity hostActivity, Function1 callback) {
        // Background loading is paused while the splash interstitial is shown.
        PausableJob job = this.primaryJob;
        if (job != null) {
            job.pause();
        }
        PausableJob job2 = this.secondaryJob;
        if (job2 != null) {
            job2.pause();
        }
        ConsentCallback consentCallback = new ConsentCallback(callback, this);
        // Uses a fixed ad unit key, false, a 10000 ms timeout and no job, unlike showInterstitial.
        this.requestHandler.showInter("Translator2_Splashinter_1682060502507", hostActivity, consentCallback, false, 10000L, null);
    }

    public static final class SupremoProvider {

        /**
         * The AdCache is built on the first call, and the same object is returned afterwards.
         */
        public static AdCache getSupremoData() {
            return (AdCache) SupremoImp.dataLazy.getValue();
        }
    }
}
