package ads.banner

import ads.interstitial.AdSlot
import ads.mediation.AdUnitType
import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import m6.g_2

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
        // The container is emptied and collapsed to zero height, so it takes no space until an ad
        // is sized.
        container.removeAllViews()
        container.visibility = View.GONE
        container.layoutParams = container.layoutParams.apply { height = 0 }

        val adView = g_2(activity.applicationContext)
        container.addView(adView)

        // A value that is not an AdSlot throws here.
        val adUnit = (owner.bannerData.value as AdSlot).getAdUnit(adKey)
        // An unknown key posts nothing and leaves the container hidden.
        adUnit?.also {
            val callback = AdSizeCallback(owner, adView, it, bannerType, direction, adShownCb, container)
            container.post(AdSizeRunnable(activity, container, bannerType, callback))
        }
    }
}
