/*
 * Clears a banner container, hides it at zero height and adds a fresh AdView to it, then looks up
 * the ad unit for adKey in the owner's banner data. If a unit is found, the sizing work is posted
 * to the container's queue as an AdSizeRunnable. That runnable carries an AdSizeCallback holding
 * the view, the unit, the type, the direction and the shown callback.
 */
package ads.banner

import ads.interstitial.AvailableAds
import ads.mediation.AdUnitType
import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import com.google.android.gms.ads.AdView

class BannerSetupTask(
    private val container   : FrameLayout,
    private val activity    : Activity,
    private val owner       : BannerAdManager,
    private val adKey       : String,
    private val bannerType  : AdUnitType,
    private val direction   : BannerDirection,
    private val adShownCb   : (Boolean) -> Unit
): Runnable {
    override fun run() {
        container.removeAllViews()
        container.visibility = View.GONE
        container.layoutParams = container.layoutParams.apply { height = 0 }

        val adView = AdView(activity.applicationContext)
        container.addView(adView)

        // A value that is not an AvailableAds throws here.
        val adUnit = (owner.bannerData.value as AvailableAds).findUnitByKey(adKey)
        // If no unit matches the key, the container stays hidden and holds only the empty AdView.
        adUnit?.also {
            val callback = AdSizeCallback(owner, adView, it, bannerType, direction, adShownCb, container)
            container.post(AdSizeRunnable(activity, container, bannerType, callback))
        }
    }
}
