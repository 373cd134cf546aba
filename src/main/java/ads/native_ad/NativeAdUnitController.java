/*
 * Contract for binding a NativeAdUnitView under a container name, with one callback taking the
 * NativeAd and another taking a CoroutineScope, and for releasing it afterwards.
 */
package ads.native_ad;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import com.google.android.gms.ads.nativead.NativeAd;

import com.tordazo.supremo.supremo.units.native_ad.NativeAdUnitView;

public interface NativeAdUnitController {
    void release();

    void bind(NativeAdUnitView adView, String containerName, Function1<? super NativeAd, Unit> adController, Function1<? super CoroutineScope, Unit> unitController);
}
