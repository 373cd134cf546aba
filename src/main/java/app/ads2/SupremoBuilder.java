package app.ads2;

import ads.mediation.AdConfig;
import ads.mediation.AdGmsList;
import ads.mediation.AdUnitModel;
import ads.mediation.AdUnitType;
import ads.mediation.CatchStrategy;
import ads.mediation.InitState;



import android.content.Context;

import com.google.android.gms.ads.MobileAds;

import ads.banner.BannerAdManager;
import ads.interstitial.InterManager;
import ads.native_ad.NativeAdController;
import ad.open.OpenAdUnitImp;
import app.ads.reward.RewardAdManager;
import app.api.ApiClient;
import app.api.ApiResponseCallback;
import app.api.ApiService;
import app.api.ApiTimeoutTask;
import app.model.ApiResponse;

import kotlin.collections.CollectionsKt;


import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScopeKt;

import kotlinx.coroutines.Dispatchers;

import kotlinx.coroutines.MainCoroutineDispatcher;

import retrofit2.Call;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlinx.coroutines.SupervisorKt;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;

import kotlinx.coroutines.CoroutineDispatcher;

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
        adConfig.blockedActivities = keys;
        adConfig.appId = "";
        // Default timeout of 3000 ms, which is 3 seconds.
        adConfig.lastRefreshTime = 3000L;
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
        ConsentManager supremoContext = new ConsentManager(context);
        new SupremoImp(adConfig, context, supremoContext, interManager, instance, bannerAdManager, openAdUnit, rewardAdManager);
    }

    public final SupremoBuilder addPlacement(AdUnitType type, String str, String[] strArr) {
        CatchStrategy mode = CatchStrategy.FULL;
        Intrinsics.checkNotNullParameter(strArr, "defaultId");
        // Copies the ids, so later changes to the caller's array do not reach the unit.
        List ids = CollectionsKt.listOf(Arrays.copyOf(strArr, strArr.length));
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
        AdManager.initState.setValue(InitState.PROGRESS);
        AdConfig config;
        ApiClient apiClient = new ApiClient(this.context, config = this.config);
        ApiClient.ApiListener listener = new ApiClient.ApiListener() {
            @Override
            public final void onSuccess(AdConfig supremoData) {
                Intrinsics.checkNotNullParameter(supremoData, "supremoData");
                CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
                MainCoroutineDispatcher mainDispatcher = Dispatchers.getMain();
                CompletableJob job = kotlinx.coroutines.SupervisorKt.SupervisorJob(null);
                mainDispatcher.getClass();
                // Both outcomes run on the main dispatcher, each with a new job.
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(CoroutineContext.Element.DefaultImpls.plus(mainDispatcher, job)), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new BuildResponseTask(SupremoBuilder.this, supremoData, null));
            }

            @Override
            public final void onError(String exception) {
                Intrinsics.checkNotNullParameter(exception, "exception");
                CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
                MainCoroutineDispatcher mainDispatcher = Dispatchers.getMain();
                CompletableJob job = kotlinx.coroutines.SupervisorKt.SupervisorJob(null);
                mainDispatcher.getClass();
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(CoroutineContext.Element.DefaultImpls.plus(mainDispatcher, job)), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new BuildFailedTask(SupremoBuilder.this, null));
            }
        };
        Object value = apiClient.apiLazy.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "<get-api>(...)");
        Call<ApiResponse> call = ((ApiService) value).fetchConfig(config.appId);
        // The listener is set before the timeout task and the request start, so neither can finish
        // before it is in place.
        apiClient.listener = listener;
        ApiTimeoutTask timeoutTask = new ApiTimeoutTask(apiClient, null);
        // The timeout task runs alongside the request.
        BuildersKt.launch(apiClient.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, timeoutTask);
        call.enqueue(new ApiResponseCallback(apiClient));

        // Admob SDK initialization
        MobileAds.initialize(this.context, new AdmobInitListener());
    }
}
