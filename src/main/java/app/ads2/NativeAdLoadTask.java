package app.ads2;

import adcontent.LoadedNativeAd;

import com.tordazo.supremo.supremo.units.native_ad.NativeAdUnitView;

import loading.AdLoadCallback;

import nativeads.NativeAdCallback;

/**
 * Queued by AdManager.bind while the engine is absent; it replays the same bind when run.
 */
public final class NativeAdLoadTask extends Ja.o_2 implements Ia.a_2 {
    public final NativeAdUnitView nativeAd;
    public final Ia.l_2<LoadedNativeAd, va.s_2> onLoaded;
    public final Ia.l_2<cc.B_2, va.s_2> onError;
    public final String key;

    public NativeAdLoadTask(NativeAdUnitView nativeAdUnitView, String str, NativeAdCallback loadedCallback, AdLoadCallback errorCallback) {
        super(0);
        this.nativeAd = nativeAdUnitView;
        this.key = str;
        this.onLoaded = loadedCallback;
        this.onError = errorCallback;
    }

    @Override
    public final Object o() {
        // If the engine is still null when this runs, the bind is dropped and neither callback
        // fires.
        AdEngine instance = AdEngine.instance;
        if (instance != null) {
            instance.bind(this.nativeAd, this.key, this.onLoaded, this.onError);
        }
        return va.s_2.a;
    }
}
