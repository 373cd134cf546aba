/*
 * Loads rewarded ads for the REWARD units of the ad config. NativeInterLoader holds the context,
 * the config and a lazily built AvailableAds over the REWARD units. NativeItemLoadTask is a
 * coroutine body that registers a listener for one entry (gms), skips a load already in progress,
 * marks the entry loading and calls RewardedAd.load. Both outcomes go through finish, which
 * updates AvailableAds, clears the loading mark and notifies the listeners.
 */
package app.ads.reward

import ads.interstitial.AvailableAds
import ads.mediation.AdConfig
import ads.mediation.AdGms
import ads.mediation.AdResultListener
import ads.mediation.AdUnitType
import android.content.Context
import app.ads2.RequestBuilder
import app.ads2.ServiceLocator
import app.logging.AdActionLogger
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Preloads the rewarded ads (REWARD units) of the config. */
class NativeInterLoader(val context: Context, val supremoData: AdConfig) : ServiceLocator() {
    @JvmField
    val availableAdsLazy: Lazy<AvailableAds> =
        lazy { AvailableAds(0, supremoData.getUnitsByType(AdUnitType.REWARD)) }
}

/** Loads the rewarded ad of one entry unless it is loading already; listener hears the result. */
class NativeItemLoadTask(
    private val listener: AdResultListener?,
    private val loader: NativeInterLoader,
    private val gms: AdGms,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The listener is added before the loading check, so a caller arriving during a load still
        // hears its result.
        if (listener != null) loader.getState().addListener(gms, listener)
        if (loader.getConfig().isLoading(gms)) return
        AdActionLogger.logActionWithKey("Global Action: start load", AdUnitType.REWARD, gms.key, gms.getId())
        loader.getConfig().markLoading(gms)
        RewardedAd.load(loader.context, gms.getId(), RequestBuilder.buildRequest(), object : RewardedAdLoadCallback() {
            override fun onAdLoaded(ad: RewardedAd) {
                AdActionLogger.logActionWithKey("Global Action: loaded", AdUnitType.REWARD, gms.key, gms.getId())
                gms.setRewardAd(ad)
                finish(true)
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                AdActionLogger.logAdLoadFailure(AdUnitType.REWARD, gms.key, gms.getId(), error)
                // A failed load stores null, so the entry no longer keeps an ad from an earlier
                // load.
                gms.setRewardAd(null)
                finish(false)
            }
        })
    }

    /**
     * Called from both load callbacks: AvailableAds is updated and the entry marked done before
     * the listeners hear whether it loaded.
     */
    private fun finish(loaded: Boolean) {
        loader.availableAdsLazy.value.updateGms(gms)
        loader.getConfig().markDone(gms)
        loader.getState().notifyListeners(gms, loaded)
    }
}
