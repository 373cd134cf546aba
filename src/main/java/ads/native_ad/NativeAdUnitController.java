package ads.native_ad;

import functions.Function1;

import stdlib.Unit;

import coroutines.CoroutineScope;

import gmsnative.NativeAdHandle;

import com.tordazo.supremo.supremo.units.native_ad.NativeAdUnitView;

/**
 * Contract for binding a NativeAdUnitView to a named container and releasing it afterwards.
 */
public interface NativeAdUnitController {
    void release();

    void bind(NativeAdUnitView adView, String containerName, Function1<? super NativeAdHandle, Unit> adController, Function1<? super CoroutineScope, Unit> unitController);
}
