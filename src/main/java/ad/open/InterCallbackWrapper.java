/*
 * Adapts a two-argument Kotlin function into an AdResultListener, so a load result (the ad slot
 * and whether it loaded) is passed on to that function.
 */
package ad.open;

import ads.mediation.AdGms;
import ads.mediation.AdResultListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class InterCallbackWrapper implements AdResultListener {
    public final Function2<AdGms, Boolean, Unit> function;

    public InterCallbackWrapper(Function2<? super AdGms, ? super Boolean, Unit> function) {
        this.function = (Function2<AdGms, Boolean, Unit>) function;
    }

    @Override
    public void onResult(AdGms inter, boolean isLoaded) {
        // A null slot throws before the function runs.
        Intrinsics.checkNotNullParameter(inter, "inter");
        this.function.invoke(inter, isLoaded);
    }
}
