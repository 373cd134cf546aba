/*
 * One-shot result callback: on its first call it hands the ad item to the AdLoadedListener held in
 * a shared ObjectRef, then clears the ref so any later call does nothing.
 */
package ads.native_ad;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.ObjectRef;

import kotlin.Unit;

import ads.mediation.AdGms;

/**
 * Passes a loaded ad item to the referenced listener once, then clears the reference.
 */
public final class ListenerCallback extends Lambda<Unit> implements Function2<AdGms, Boolean, Unit> {
    public final ObjectRef<NativeAdLoader.AdLoadedListener> listenerRef;

    public ListenerCallback(ObjectRef<NativeAdLoader.AdLoadedListener> objectRef) {
        super(2);
        this.listenerRef = objectRef;
    }

    @Override
    public final Unit invoke(AdGms adGms, Boolean bool) {
        invoke(adGms, bool.booleanValue());
        return Unit.INSTANCE;
    }

    public final void invoke(AdGms adItem, boolean result) {
        NativeAdLoader.AdLoadedListener adLoadedListener = this.listenerRef.element;
        if (adLoadedListener != null) {
            // The item is delivered whether result is true or false; the flag is not checked.
            adLoadedListener.onLoaded(adItem);
        }
        this.listenerRef.element = null;
    }
}
