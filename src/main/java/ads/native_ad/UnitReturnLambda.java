/*
 * Zero-argument function that does nothing and returns Unit; ViewReadyListener passes its shared
 * instance to NativeAdUnitView.loadAd.
 */
package ads.native_ad;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class UnitReturnLambda extends Lambda implements Function0 {

    public UnitReturnLambda(int arity) {
        super(arity);
    }

    public static final UnitReturnLambda instance = new UnitReturnLambda(0);

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

}
