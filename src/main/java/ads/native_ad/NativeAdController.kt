/*
 * Shows native ads in a NativeAdUnitView for a given key, using units from the AdConfig. bind
 * hides the view, checks the global test-ads switch and whether the key's entry is enabled, then
 * starts a Main-thread coroutine. That coroutine either renders a model already loaded in the
 * NativeAdLoader's unit list or starts loads on each available unit and renders whichever reports
 * back through the listener. bindNativeAd copies the ad's headline, body, image, rating and call
 * to action into the NativeAdView, makes the view visible and resets the model in the loader. A
 * failed render is retried through bind up to a per-key limit.
 */
package ads.native_ad

import ads.interstitial.AvailableAds
import app.logging.AdActionLogger
import ads.mediation.AdConfig
import ads.mediation.AdGms
import ads.mediation.AdUnitType
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import app.ads2.SupremoImp
import ads.mediation.AdResultListener
import ads.mediation.AdUnitModel
import com.brinotix.utranslate.R
import com.tordazo.supremo.supremo.units.native_ad.NativeAdUnitView
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

internal class NativeAdController(
    private val context: Context,
    private val config: AdConfig
) : NativeAdUnitController {

    /**
     * Built on first use from the config's NATIVE units; bind uses it only to look up the key's
     * entry and its enabled flag.
     */
    private val unitCache by lazy { AvailableAds(0, config.getUnitsByType(AdUnitType.NATIVE)) }
    /**
     * The same loader instance serves bind's cache search and loads, bindNativeAd's resetGms and
     * release, so they all act on one unit list.
     */
    private val nativeLoader by lazy { NativeAdLoader(context, config) }
    /**
     * Failures are counted per key, so failures on one key do not count toward another's retry
     * limit.
     */
    private val showCounts = HashMap<String, Int>()

    override fun bind(
        adView: NativeAdUnitView,
        key: String,
        done: (NativeAd?) -> Unit,
        scopeLoadReturn: (CoroutineScope) -> Unit
    ) {
        // The caller receives null before any check runs, so done can be called a second time
        // later with either the rendered ad or null.
        done(null)
        // Hide the view until an ad is rendered
        adView.setVisibilityItem(false)
        AdActionLogger.logAction(AdUnitType.NATIVE, "Action: call show", key)

        // Global Block
        val emergency = AdConfig.Companion.shouldUseTestAds()
        // When the test-ads switch is on, no coroutine is created and scopeLoadReturn is never
        // called.
        if (emergency) {
            AdActionLogger.logAction(
                AdUnitType.NATIVE,
                "Available: blocked (prem, emergency, not active)",
                key
            )
            done(null)
            return
        }

        // SupervisorJob keeps a failing child coroutine from cancelling the rest of this scope,
        // and the scope is passed out before launch so the caller holds it while the load runs.
        val job = SupervisorJob()
        val scope = CoroutineScope(Dispatchers.Main + job)
        scopeLoadReturn(scope)
        scope.launch {
            val entry = unitCache.findEntryByKey(key)
            if (entry == null) {
                AdActionLogger.logAction(AdUnitType.NATIVE, "Available: Key Not Found", key)
                done(null)
                return@launch
            }

            // A disabled entry ends the load here with done(null), and the view stays hidden from
            // the start of bind.
            if (!entry.isEnable) {
                AdActionLogger.logAction(
                    AdUnitType.NATIVE,
                    "Available: blocked (prem, emergency, not active)",
                    key
                )
                done(null)
                return@launch
            } else {
                AdActionLogger.logAction(AdUnitType.NATIVE, "Available: Unit enable", key)
            }
            val loader = nativeLoader

            // Helper function to show from cached model
            fun showFromCachedModel(nativeModel: AdGms): Boolean {
                if (nativeModel.getNativeAd() != null) {
                    // Reset show count on successful render
                    showCounts.remove(key)

                    try {
                        // If the layout has no native_ad_view, the !! throws, the catch swallows
                        // it, and the function still returns true.
                        val adViewNative = adView.findViewById<NativeAdView>(R.id.native_ad_view)!!
                        bindNativeAd(this@NativeAdController, adView, adViewNative, nativeModel, done)
                    } catch (t: Throwable) {
                        // Rendering errors are ignored
                    }
                    return true
                }
                return false
            }

            // Create listener for ad loading completion (ensures only one onLoaded is called)
            val listener = object : NativeAdLoader.AdLoadedListener {
                override fun onLoaded(nativeModel: AdGms) {
                    if (!showFromCachedModel(nativeModel)) {
                        // Increment show count and retry if limit not reached
                        val showCount = (showCounts[key] ?: 0) + 1
                        showCounts[key] = showCount
                        // The counter reaches 1 on the first failure, so bind runs again; the
                        // fifth consecutive failure for a key makes it 5, which stops the retries,
                        // so there are at most four re-binds before done(null).
                        if (showCount < 5) {
                            bind(adView, key, done, scopeLoadReturn)
                        } else {
                            done(null)
                            adView.setVisibilityItem(false)
                        }
                    }
                }
            }
            // The listener is kept in a shared reference so the direct call below and every
            // ListenerCallback go through one slot that can be cleared.
            val listenerRef = Ref.ObjectRef<NativeAdLoader.AdLoadedListener?>()
            listenerRef.element = listener

            // Search cache: models of this key whose ad of the entry's type is loaded
            val cachedModels = ArrayList<AdGms>()
            // Only the loader entries whose key matches contribute, and their models keep the
            // list's order, so the first match below is the earliest loaded model.
            for (cachedEntry in loader.getUnit().delegate as List<AdUnitModel>) {
                if (cachedEntry.key == key) {
                    val entryModels = ArrayList<AdGms>()
                    for (gms in cachedEntry.gmsList.items) {
                        // Ordinals outside 0 to 4 add nothing, and only the ordinal-0 case also
                        // skips models marked invalidated.
                        when (cachedEntry.adUnitType.ordinal) {
                            0 -> if (gms.getNativeAd() != null && !gms.invalidated) entryModels.add(gms)
                            1 -> if (gms.getInterstitialAd() != null) entryModels.add(gms)
                            2 -> if (gms.getBannerAd() != null) entryModels.add(gms)
                            3 -> if (gms.getRewardAd() != null) entryModels.add(gms)
                            4 -> if (gms.getAppOpenAd() != null) entryModels.add(gms)
                        }
                    }
                    cachedModels.addAll(entryModels)
                }
            }
            // A model picked by another ordinal's check may hold no native ad, and then the check
            // below sends bind down the loading branch.
            val model = cachedModels.firstOrNull()
            val loaderEntry = loader.getUnit().findEntryByKey(key)
            if (loaderEntry == null) {
                AdActionLogger.logAction(
                    AdUnitType.NATIVE,
                    "Available: Key Not Found",
                    key
                )
            } else {
                if (model != null && model.getNativeAd() != null) {
                    listenerRef.element?.onLoaded(model)
                    // Clearing the slot after this one direct call means nothing else can reach
                    // the listener through it.
                    listenerRef.element = null
                } else{
                    val innerCallback = ListenerCallback(listenerRef)
                    // Each available unit gets its own adapter, but all adapters share
                    // innerCallback and therefore the same listener slot. If SupremoImp.scope is
                    // null, the safe call starts none of these loads.
                    for (unit in loaderEntry.gmsList.filterAvailable()) {
                        val adapter = AdEventAdapter(innerCallback)
                        SupremoImp.scope?.launch {
                            loadNativeData(unit, adapter, loader.getUnit())
                        }
                    }
                }
                // Runs on both branches once an entry exists, after a cached render or after the
                // unit loads have been started.
                NativeAdLoader.loadNative(loader)
            }

        }
    }

    companion object {
        /**
         * JvmField exposes this as a plain static field on the controller class.
         */
        @JvmField
        var instance: NativeAdController? = null
        /**
         * Binds on whatever thread calls it, and the call from bind runs on Main. If the model
         * holds no native ad, only done(null) happens.
         */
        fun bindNativeAd(
            controller: NativeAdController,
            view: NativeAdUnitView,
            environment: NativeAdView,
            model: AdGms,
            done: (NativeAd?) -> Unit,
        ) {
            val nativeAd = model.getNativeAd()
            if (nativeAd != null) {
                AdActionLogger.logAction(AdUnitType.NATIVE, "Global Action: show", model.key)
                try {
                    val nativeAdAssetsAdCallToActionId = environment.findViewById<View>(R.id.nativeAdAssetsAdCallToAction)
                    val nativeAdAssetsAdCallToAction = environment.findViewById<TextView>(R.id.nativeAdAssetsAdCallToActionText)
                    val nativeAdAssetsAdImage = environment.findViewById<View>(R.id.nativeAdAssetsAdImage)
                    val nativeAdAssetsAdBody = environment.findViewById<View>(R.id.nativeAdAssetsAdBody)
                    val nativeAdAssetsAdHeadline = environment.findViewById<View>(R.id.nativeAdAssetsAdHeadline)
                    val nativeAdAssetsAdMediaView = environment.findViewById<MediaView>(R.id.nativeAdAssetsAdMediaView)
                    val nativeAdAssetsAdStars = environment.findViewById<RatingBar>(R.id.nativeAdAssetsAdStars)
                    // The text goes on a separate TextView, while the registered call-to-action
                    // view is the container found by nativeAdAssetsAdCallToAction.
                    if (nativeAdAssetsAdCallToAction != null) {
                        nativeAdAssetsAdCallToAction.text = nativeAd.callToAction
                    }
                    environment.callToActionView = nativeAdAssetsAdCallToActionId
                    environment.headlineView = nativeAdAssetsAdHeadline
                    environment.bodyView = nativeAdAssetsAdBody
                    environment.imageView = nativeAdAssetsAdImage
                    if (nativeAdAssetsAdMediaView != null) {
                        environment.mediaView = nativeAdAssetsAdMediaView

                        // CENTER_CROP fills the media view and trims any overflow instead of
                        // letterboxing.
                        environment.mediaView?.setImageScaleType(ImageView.ScaleType.CENTER_CROP)
                    }
                    if (nativeAdAssetsAdStars != null) {
                        environment.starRatingView = nativeAdAssetsAdStars
                    }

                    // If the headline view is missing or is not a TextView, this cast throws.
                    // Every later step, including setNativeAd and making the view visible, is then
                    // skipped, and the unit stays hidden.
                    val headlineView = environment.headlineView
                    (headlineView as TextView).text = nativeAd.headline
                    // A missing body uses INVISIBLE, which keeps its layout space, while an empty
                    // image list below uses GONE, which removes it.
                    if (nativeAd.body == null) {
                        val bodyView = environment.bodyView
                        if (bodyView != null) {
                            bodyView.visibility = View.INVISIBLE
                        }
                    } else {
                        val bodyView2 = environment.bodyView
                        if (bodyView2 != null) {
                            bodyView2.visibility = View.VISIBLE
                        }
                        val bodyView3 = environment.bodyView
                        (bodyView3 as TextView).text = nativeAd.body
                    }

                    // Only the first image is shown, clipped to the view's outline.
                    if (nativeAd.images.size == 0) {
                        val imageView = environment.imageView
                        if (imageView != null) {
                            imageView.visibility = View.GONE
                        }
                    } else {
                        val imageView2 = environment.imageView
                        (imageView2 as ImageView).setImageDrawable(nativeAd.images[0].drawable)
                        val imageView3 = environment.imageView
                        (imageView3 as ImageView).setClipToOutline(true)

                        val imageView4 = environment.imageView
                        if (imageView4 != null) {
                            imageView4.visibility = View.VISIBLE
                        }
                    }

                    if (nativeAd.starRating == null) {
                        if (nativeAdAssetsAdStars != null) {
                            nativeAdAssetsAdStars.visibility = View.INVISIBLE
                        }
                    } else {
                        if (nativeAdAssetsAdStars != null) {
                            nativeAdAssetsAdStars.rating = nativeAd.starRating!!.toFloat()
                        }

                        if (nativeAdAssetsAdStars != null) {
                            nativeAdAssetsAdStars.visibility = View.VISIBLE
                        }
                    }

                    // Called after every asset view is assigned, so the Mobile Ads SDK registers
                    // the ad with the complete set of views.
                    environment.setNativeAd(nativeAd)

                    // The unit becomes visible only when every step above succeeded.
                    view.setVisibilityItem(true)
                } catch (e: Exception) {
                    // Rendering errors are ignored
                }
                // This is outside the try, so the caller gets the ad even when rendering failed.
                done(nativeAd)
                // Runs for every model that held a native ad, after done has been called, whether
                // or not rendering succeeded.
                controller.nativeLoader.getUnit().resetGms(model)
            } else {
                done(null)
            }
        }
    }

    /** Starts the native load of one entry; the listener hears its result. */
    private fun loadNativeData(unit: AdGms, listener: AdResultListener, ads: AvailableAds) {
        LoadNativeCoroutine(listener, nativeLoader, unit, null).invokeSuspend(Unit)
    }

    /**
     * Makes the same loader call that ends a bind with a valid entry.
     */
    override fun release() {
        NativeAdLoader.loadNative(nativeLoader)
    }
}
