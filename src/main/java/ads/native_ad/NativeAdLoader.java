package ads.native_ad;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import android.content.Context;

import app.ads2.ServiceLocator;
import app.ads2.SupremoImp;

import ads.mediation.AdConfig;
import ads.mediation.AdGms;
import ads.mediation.AdUnitType;

import ads.interstitial.AvailableAds;
import ads.interstitial.CallbackAdapter;

import kotlinx.coroutines.BuildersKt;

import kotlinx.coroutines.CoroutineScope;

import kotlin.LazyKt;

import kotlin.Lazy;

/**
 * Loads native ads for the configured native ad units.
 */
public final class NativeAdLoader extends ServiceLocator {

    /**
     * Callback interface to notify when a native ad has been loaded.
     */
    public interface AdLoadedListener {
        /**
         * Receives the ad item whose load produced a result.
         */
        void onLoaded(AdGms item);
    }

    /**
     * Context used to build the ad loaders.
     */
    public final Context context;

    /**
     * Source of ad unit configuration.
     */
    public final AdConfig supremoData;

    /**
     * Lazily created group of the native ad units.
     * Provides access to the currently available ad items.
     */
    public final Lazy cachedUnit;

    /**
     * Constructs a new [NativeAdLoader] instance with the provided context and config.
     *
     * @param context Context used to build the ad loaders
     * @param supremoData Configuration that provides the native ad units
     */
    public NativeAdLoader(Context context, AdConfig supremoData) {
        this.context = context;
        this.supremoData = supremoData;
        // Builds the unit group lazily, so the config is first queried for native units on the
        // first getUnit call, not at construction.
        final class UnitFactory extends Lambda implements Function0 {
            public UnitFactory() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return new AvailableAds(0, NativeAdLoader.this.supremoData.getUnitsByType(AdUnitType.NATIVE));
            }
        }
        this.cachedUnit = LazyKt.lazy(new UnitFactory());
    }

    /**
     * Starts loading every available native ad item in the shared coroutine scope.
     * The load results are ignored.
     *
     * @param loader The loader whose available items are loaded
     */
    public static void loadNative(NativeAdLoader loader) {
        // One shared no-op result callback serves every item.
        IgnoreResultLambda listener = IgnoreResultLambda.INSTANCE;
        for (AdGms item : loader.getUnit().getAvailableItems()) {
            CallbackAdapter callbackAdapter = new CallbackAdapter(listener, 1);
            CoroutineScope coroutineScope = SupremoImp.scope;
            // Without a scope nothing is launched for that item, and no result is reported for it.
            if (coroutineScope != null) {
                // Each item gets its own coroutine. Items already loading are skipped inside
                // LoadNativeCoroutine.
                BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LoadNativeCoroutine(callbackAdapter, loader, item, null));
            }
        }
    }

    /**
     * Returns the lazily initialized ad unit group used for native ad loading.
     */
    public final AvailableAds getUnit() {
        // The first call runs UnitFactory. Later calls return the same group.
        return (AvailableAds) this.cachedUnit.getValue();
    }
}
