package app.ads2;

import ads.mediation.AdConfig;
import ads.mediation.AdGmsList;
import ads.mediation.AdUnitModel;
import ads.mediation.AdUnitType;
import ads.mediation.DisplayMode;
import ads.mediation.InitState;

import adsclient.AdsSettingsManager;
import adsclient.ClientSettings;
import adsclient.InitCompleteCallback;

import adsutil.AdsExecutors;
import adsutil.AdsLog;

import android.content.Context;
import android.os.RemoteException;

import ads.banner.BannerAdManager;
import ads.interstitial.InterManager;
import ads.native_ad.NativeAdController;
import ad.open.OpenAdUnitImp;
import app.ads.reward.RewardAdManager;
import app.api.ApiClient;
import app.api.ApiResponseCallback;
import app.api.ApiService;
import app.api.ApiTimeoutTask;
import app.api.model.ConfigResponse;
import app.camera.ParamChecks;
import app.measurement.ReportingRunnable;

import collections.ListFactory;

import com.google.android.gms.internal.ads.TS;
import com.google.android.gms.internal.ads.bh;
import com.google.android.gms.internal.ads.cd_2;
import com.google.android.gms.internal.ads.tc_2;

import coroutines.DispatcherHolder;
import coroutines.JobHandle;
import coroutines.ScopeFactory;

import dispatching.IoDispatcher;

import handlers.HandlerDispatcher;

import http.ApiCall;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jobs.Jobs;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import runtime.Launcher;

import scheduling.MainDispatcher;

/**
 * Collects ad placements into an AdConfig, then fetches remote config and starts the Admob SDK.
 * Both success and failure of the fetch create the ad managers.
 */
public final class SupremoBuilder {
    public final AdConfig config;
    public final Context context;
    public Function1<? super Boolean, Unit> consentCallback;

    public SupremoBuilder(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        boolean testMode = AdConfig.testMode;
        ArrayList<AdUnitModel> units = new ArrayList<>();
        ArrayList groups = new ArrayList<>();
        ArrayList<String> keys = new ArrayList<>();
        AdConfig adConfig = new AdConfig();
        adConfig.units = units;
        adConfig.groups = groups;
        adConfig.keys = keys;
        adConfig.appId = "";
        // Default timeout of 3000 ms, which is 3 seconds.
        adConfig.timeoutMs = 3000L;
        this.config = adConfig;
        // The default consent callback ignores the result. Replace it before build to learn
        // whether the config loaded.
        this.consentCallback = EmptyConsentCallback.INSTANCE;
        AdManager adManager = AdManager.INSTANCE;
        // appId comes from AdManager, and build passes it to fetchConfig.
        this.config.appId = AdManager.appId;
    }

    /**
     * Creates every ad manager from the given config. The new SupremoImp is not stored here, and
     * RewardInterShowAction reads SupremoImp.instance instead.
     */
    public static final void initSdks(SupremoBuilder supremoBuilder, Context context, AdConfig adConfig) {
        supremoBuilder.getClass();
        InterManager interManager = new InterManager(context, adConfig);
        Context applicationContext = context.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "context.applicationContext");
        NativeAdController instance = new NativeAdController(applicationContext, adConfig);
        // Replaces the static NativeAdController instance on every call.
        NativeAdController.instance = instance;
        BannerAdManager bannerAdManager = new BannerAdManager(adConfig);
        OpenAdUnitImp openAdUnit = new OpenAdUnitImp(context, adConfig);
        RewardAdManager rewardAdManager = new RewardAdManager(context, adConfig);
        SupremoContext supremoContext = new SupremoContext(context);
        new SupremoImp(adConfig, context, supremoContext, interManager, instance, bannerAdManager, openAdUnit, rewardAdManager);
    }

    public final SupremoBuilder addPlacement(AdUnitType type, String str, String[] strArr) {
        DisplayMode mode = DisplayMode.FULL;
        ParamChecks.checkEnum(2, "priority");
        Intrinsics.checkNotNullParameter(strArr, "defaultId");
        // Copies the ids, so later changes to the caller's array do not reach the unit.
        List ids = ListFactory.listOf(Arrays.copyOf(strArr, strArr.length));
        AdGmsList gmsList = AdGmsList.Factory.create(ids, ids, type, str, 2);
        // Placements are appended, so adding the same key twice gives two units.
        this.config.units.add(new AdUnitModel(type, gmsList, str, 10, true, mode, 2, true));
        return this;
    }

    /**
     * Varargs form of addPlacement.
     */
    public final SupremoBuilder addPlacements(AdUnitType type, String str, String... strArr) {
        addPlacement(type, str, Arrays.copyOf(strArr, strArr.length));
        return this;
    }

    public final void build() {
        // PROGRESS is set before any network call. BuildResponseTask later sets DONE, or
        // BuildFailedTask sets EXCEPTION.
        AdManager.initState.update(InitState.PROGRESS);
        AdConfig config;
        ApiClient apiClient = new ApiClient(this.context, config = this.config);
        ApiClient.ApiListener listener = new ApiClient.ApiListener() {
            @Override
            public final void onSuccess(AdConfig supremoData) {
                Intrinsics.checkNotNullParameter(supremoData, "supremoData");
                MainDispatcher defaultDispatcher = DispatcherHolder.dispatcher;
                HandlerDispatcher mainDispatcher = IoDispatcher.dispatcher;
                JobHandle job = Jobs.newJob();
                mainDispatcher.getClass();
                // Both outcomes run on the IoDispatcher dispatcher, each with a new job.
                Launcher.launch(ScopeFactory.create(CoroutineContext.Element.DefaultImpls.plus(mainDispatcher, job)), null, null, new BuildResponseTask(SupremoBuilder.this, supremoData, null), 3);
            }

            @Override
            public final void onError(String exception) {
                Intrinsics.checkNotNullParameter(exception, "exception");
                MainDispatcher defaultDispatcher = DispatcherHolder.dispatcher;
                HandlerDispatcher mainDispatcher = IoDispatcher.dispatcher;
                JobHandle job = Jobs.newJob();
                mainDispatcher.getClass();
                Launcher.launch(ScopeFactory.create(CoroutineContext.Element.DefaultImpls.plus(mainDispatcher, job)), null, null, new BuildFailedTask(SupremoBuilder.this, null), 3);
            }
        };
        Object value = apiClient.api.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "<get-api>(...)");
        ApiCall<ConfigResponse> call = ((ApiService) value).fetchConfig(config.appId);
        // The listener is set before the timeout task and the request start, so neither can finish
        // before it is in place.
        apiClient.listener = listener;
        ApiTimeoutTask timeoutTask = new ApiTimeoutTask(apiClient, null);
        // The timeout task runs alongside the request.
        Launcher.launch(apiClient.scope, null, null, timeoutTask, 3);
        call.enqueue(new ApiResponseCallback(apiClient));

        // Admob SDK initialization
        Context context = this.context;
        AdmobInitListener initListener = new AdmobInitListener();
        AdsSettingsManager manager = AdsSettingsManager.getInstance();
        Object lock = manager.lock;
        // Only the first caller starts the SDK. While init runs, later listeners are queued; after
        // it, they are called at once with the stored status.
        synchronized (lock) {
            if (manager.initializing) {
                manager.listeners.add(initListener);
                return;
            }
            if (manager.initialized) {
                initListener.onInitializationComplete(manager.getStatus());
                return;
            }
            manager.initializing = true;
            manager.listeners.add(initListener);
        }
        // this.context was checked non-null in the constructor, so build does not reach this
        // throw.
        if (context == null) {
            throw new IllegalArgumentException("Context cannot be null.");
        }
        synchronized (manager.serviceLock) {
            try {
                // lets the compiler accept the RemoteException handler
                if (false) {
                    throw (RemoteException) null;
                }
                manager.connect(context);
                manager.service.setInitCallback(new InitCompleteCallback(manager));
                manager.service.setAdapterFactory(new bh());
                manager.requestSettings.getClass();
                manager.requestSettings.getClass();
            } catch (RemoteException e) {
                AdsLog.warn("MobileAdsSettingManager initialization failed", e);
            }
            tc_2.a(context);
            // Two flag pairs pick the thread, and the first true pair wins. Otherwise init runs on
            // the calling thread while serviceLock is held.
            if (((Boolean) cd_2.a.d()).booleanValue() && ((Boolean) ClientSettings.INSTANCE.flags.get(tc_2.ja)).booleanValue()) {
                AdsLog.info("Initializing on bg thread");
                AdsExecutors.background.execute(new TS(manager, 6, context));
            } else if (((Boolean) cd_2.b.d()).booleanValue() && ((Boolean) ClientSettings.INSTANCE.flags.get(tc_2.ja)).booleanValue()) {
                AdsExecutors.secondary.execute(new ReportingRunnable(6, manager, context, false));
            } else {
                AdsLog.info("Initializing on calling thread");
                manager.initializeOnCallingThread(context);
            }
        }
    }
}
