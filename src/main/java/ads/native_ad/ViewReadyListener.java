package ads.native_ad;

import android.view.ViewTreeObserver;

import com.tordazo.supremo.supremo.units.native_ad.NativeAdUnitView;

/**
 * GlobalLayoutListener that loads the ad of a NativeAdUnitView on layout when loading is pending.
 */
public final class ViewReadyListener implements ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * The NativeAdUnitView instance this listener is attached to.
     */
    public final NativeAdUnitView view;

    /**
     * Creates a new layout listener for the given NativeAdUnitView.
     *
     * @param view The NativeAdUnitView instance this listener is attached to.
     */
    public ViewReadyListener(NativeAdUnitView view) {
        this.view = view;
    }

    /**
     * Called when the global layout of the view has changed.
     *
     * Loads the ad unit if the view is waiting to load on layout.
     */
    @Override
    public final void onGlobalLayout() {
        NativeAdUnitView nativeAdUnitView = this.view;
        // Runs on every layout pass, so loadAd is called again each time while shouldLoadOnLayout
        // stays true.
        if (nativeAdUnitView.shouldLoadOnLayout) {
            // Passes a completion callback that does nothing but return Unit.
            nativeAdUnitView.loadAd(UnitReturnLambda.instance);
        }
    }
}
