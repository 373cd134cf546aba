/*
 * Deferred native-ad bind that AdManager.bind queues for 10000 ms when no engine exists. When
 * TimeoutCallbackFlusher runs it, it passes the view, key and both callbacks to the engine's bind.
 */
package app.ads2;

import com.google.android.gms.ads.nativead.NativeAd;

import com.tordazo.supremo.supremo.units.native_ad.NativeAdUnitView;





public final class NativeAdLoadTask extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final NativeAdUnitView nativeAd;
    public final kotlin.jvm.functions.Function1<NativeAd, kotlin.Unit> onLoaded;
    public final kotlin.jvm.functions.Function1<kotlinx.coroutines.CoroutineScope, kotlin.Unit> onError;
    public final String key;

    public NativeAdLoadTask(NativeAdUnitView nativeAdUnitView, String str, kotlin.jvm.functions.Function1 loadedCallback, kotlin.jvm.functions.Function1 errorCallback) {
        super(0);
        this.nativeAd = nativeAdUnitView;
        this.key = str;
        this.onLoaded = loadedCallback;
        this.onError = errorCallback;
    }

    @Override
    public final Object invoke() {
        SupremoImp instance = SupremoImp.instance;
        // If the engine is still null the bind is skipped, and neither onLoaded nor onError is
        // called.
        if (instance != null) {
            instance.bind(this.nativeAd, this.key, this.onLoaded, this.onError);
        }
        return kotlin.Unit.INSTANCE;
    }
}
