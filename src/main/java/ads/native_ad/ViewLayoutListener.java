package ads.native_ad;

import android.view.ViewTreeObserver;

import com.tordazo.supremo.supremo.units.native_ad.NativeAdUnitView;

/**
 * GlobalLayoutListener attached to a NativeAdUnitView.
 *
 * @property view The custom ad view instance that has been laid out.
 */
public final class ViewLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * The NativeAdUnitView instance this listener is attached to.
     */
    public final NativeAdUnitView view;

    /**
     * Creates a new layout listener for the given NativeAdUnitView.
     *
     * @param view The NativeAdUnitView instance this listener is attached to.
     */
    public ViewLayoutListener(NativeAdUnitView view) {
        // Only the view is stored. The listener does nothing on layout, so registering or removing
        // it changes nothing but holds the view reference.
        this.view = view;
    }

    /**
     * Called when the global layout of the view has changed; nothing is done here.
     */
    @Override
    public final void onGlobalLayout() {
    }
}
