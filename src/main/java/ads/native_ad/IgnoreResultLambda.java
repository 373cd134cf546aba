/*
 * Shared no-op Function2 for ad load results. NativeAdLoader.loadNative wraps it so that the loads
 * it launches report to nobody.
 */
package ads.native_ad;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import ads.mediation.AdGms;

/**
 * Load result callback that ignores the result.
 */
public final class IgnoreResultLambda extends Lambda<Unit> implements Function2<AdGms, Boolean, Unit> {
    public static final IgnoreResultLambda INSTANCE = new IgnoreResultLambda(2);

    public IgnoreResultLambda(int arity) {
        super(arity);
    }

    @Override
    public final Unit invoke(AdGms adGms, Boolean bool) {
        // Unboxing throws NullPointerException if the Boolean argument is null.
        invoke(adGms, bool.booleanValue());
        return Unit.INSTANCE;
    }

    public final void invoke(AdGms adGms, boolean result) {
        // The result is intentionally ignored.
    }
}
