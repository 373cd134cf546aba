package ads.native_ad;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import app.logging.AdActionLogger;

import ads.mediation.AdGms;
import ads.mediation.AdUnitType;

/**
 * AdListener implementation that handles native ad load failures.
 *
 * When an ad fails to load, this listener logs the failure, clears the native ad reference,
 * removes the item from the available ads, reports a failed result and updates the config.
 *
 * @property item The ad unit model being loaded.
 * @property loader The NativeAdLoader managing the ad loading process.
 */
public final class LoadErrorListener extends AdListener {

    /**
     * The ad unit model associated with this ad load attempt.
     */
    public final AdGms item;

    /**
     * The NativeAdLoader responsible for loading ads.
     * Used to update ad state, configuration, and ad unit grouping.
     */
    public final NativeAdLoader loader;

    /**
     * Creates a new listener instance for handling ad load failures.
     *
     * @param item The ad unit model being loaded.
     * @param loader The NativeAdLoader managing the ad loading process.
     */
    public LoadErrorListener(AdGms item, NativeAdLoader loader) {
        this.item = item;
        this.loader = loader;
    }

    /**
     * Called when the ad fails to load.
     *
     * Performs the following:
     * - Logs the ad load failure.
     * - Clears the native ad reference from the model.
     * - Removes the item from the available ads.
     * - Reports a failed result to the state.
     * - Updates the configuration for this item.
     *
     * @param loadAdError The error object containing failure details.
     */
    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        // Logged first, while the item still carries its key and id.
        AdActionLogger.logAdLoadFailure(AdUnitType.NATIVE, item.key, item.getId(), loadAdError);

        // Drops any ad held from an earlier load so no stale ad stays attached to the failed item.
        item.setNativeAd(null);
        // Removed from the available items, so later loadNative calls skip it.
        loader.getUnit().updateGms(item);
        loader.getState().notifyListeners(item, false);
        // Cleared last, so a new load for this item can only start after listeners have seen the
        // failure.
        loader.getConfig().markDone(item);
    }
}
