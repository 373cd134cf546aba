/*
 * Watches activity lifecycle events and tears down a NativeAdUnitView's ad work when the activity
 * matching the view's context stops. It cancels and drops the view's coroutine scope, detaches its
 * layout listener, destroys its NativeAd and unregisters the view's lifecycle observer from
 * AppLifecycle.lifecycleState.
 */
package ads.native_ad;

import android.content.Context;

import androidx.lifecycle.Observer;

import kotlinx.coroutines.CoroutineScopeKt;

import com.google.android.gms.ads.nativead.NativeAd;

import com.tordazo.supremo.supremo.units.native_ad.NativeAdUnitView;

import app.lifecycle.ActivityEvent;
import app.lifecycle.AppLifecycle;
import app.lifecycle.LifecycleEvent;



/**
 * Releases the ad resources of a NativeAdUnitView when its source is stopped.
 */
public final class AdStopObserver implements Observer {
    public final NativeAdUnitView view;

    public AdStopObserver(NativeAdUnitView nativeAdUnitView) {
        this.view = nativeAdUnitView;
    }

    @Override
    public final void onChanged(Object it) {
        // The cast sits outside the try, so a value that is not an ActivityEvent throws
        // ClassCastException to the caller.
        ActivityEvent obj = (ActivityEvent) it;
        NativeAdUnitView nativeAdUnitView = this.view;
        LifecycleEvent event = LifecycleEvent.ON_STOP;
        if (obj.getEvent() == event) {
            Context context = nativeAdUnitView.getContext();
            if (NativeAdUnitView.matchesSource(context, obj.getActivityName())) {
                // The steps run in order inside one try; if one throws, the stack trace is printed
                // and the remaining steps are skipped.
                try {
                    if (nativeAdUnitView.scope != null) {
                        CoroutineScopeKt.cancel(nativeAdUnitView.scope, null, null);
                    }
                    nativeAdUnitView.scope = null;
                    nativeAdUnitView.getViewTreeObserver().removeOnGlobalLayoutListener(nativeAdUnitView.layoutListener);
                    NativeAd adView = nativeAdUnitView.nativeAd;
                    if (adView != null) {
                        adView.destroy();
                    }
                    AppLifecycle.lifecycleState.removeObserver(nativeAdUnitView.lifecycleObserver);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
