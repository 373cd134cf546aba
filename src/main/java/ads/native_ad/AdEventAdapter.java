/*
 * Bridges AdResultListener to a two-argument function: each onResult call is forwarded to the
 * stored ListenerCallback, with the boolean result boxed.
 */
package ads.native_ad;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import ads.mediation.AdGms;
import ads.mediation.AdResultListener;

/**
 * Forwards ad results to a [ListenerCallback].
 */
public final class AdEventAdapter implements AdResultListener {
    public final Function2<AdGms, Boolean, Unit> callback;

    public AdEventAdapter(ListenerCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onResult(AdGms inter, boolean result) {
        // Boxing lets the primitive result fit the Function2 signature.
        this.callback.invoke(inter, Boolean.valueOf(result));
    }
}
