/*
 * Runs when a native ad finishes loading. It logs the load, stores the ad on its entry, updates
 * the unit with that entry and marks it done in the config, and only then notifies the state's
 * listeners with true.
 */
package callbacks;

import ads.mediation.AdGms;
import ads.mediation.AdUnitType;
import ads.native_ad.NativeAdLoader;
import app.logging.AdActionLogger;
import com.google.android.gms.ads.nativead.NativeAd;

/** Stores a loaded native ad on its entry and tells the entry's listeners. */
public final class NativeAdLoadListener implements NativeAd.OnNativeAdLoadedListener {
    public final AdGms gms;
    public final NativeAdLoader loader;

    public NativeAdLoadListener(AdGms gms, NativeAdLoader loader) {
        this.gms = gms;
        this.loader = loader;
    }

    @Override
    public void onNativeAdLoaded(NativeAd ad) {
        AdActionLogger.logAction(AdUnitType.NATIVE, "Global Action: loaded", gms.key, gms.getId());
        gms.setNativeAd(ad);
        loader.getUnit().updateGms(gms);
        loader.getConfig().markDone(gms);
        // Comes last so that listeners read an entry that already holds the ad.
        loader.getState().notifyListeners(gms, true);
    }
}
