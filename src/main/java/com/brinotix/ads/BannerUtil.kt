/*
 * Adds an AdView to the adHolderB frame, looked up in the given view when one is passed and
 * otherwise in the activity. It then loads an anchored adaptive banner sized to the frame's width.
 */
package com.brinotix.ads

import android.app.Activity
import android.util.DisplayMetrics
import android.view.View
import android.widget.FrameLayout
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.brinotix.utranslate.R

class BannerUtil {

    private fun getAdSize(activity: Activity, adHolder: FrameLayout): AdSize {
        val display = activity.windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)

        val density = outMetrics.density

        var adWidthPixels = adHolder.width.toFloat()

        // Before layout the holder can report width 0, so the full display width is used instead.
        if (adWidthPixels == 0f) {
            adWidthPixels = outMetrics.widthPixels.toFloat()
        }

        // Converts pixels to dp, since the adaptive size takes dp; e.g. 1080 px at density 2.625
        // gives 411.
        val adWidth = (adWidthPixels / density).toInt()

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth)
    }

    private fun loadBanner(adView: AdView, uid: String, adSize: AdSize) {
        adView.adUnitId = uid
        adView.adSize = adSize
        adView.loadAd(AdRequest.Builder().build())
    }

    fun showBanner(activity: Activity, view: View?) {
        // Returns without adding anything when no holder view is found.
        val adHolder: FrameLayout =
            (if (view != null) view.findViewById(R.id.adHolderB) else activity.findViewById(R.id.adHolderB))
                ?: return
        val ad = AdView(activity)
        adHolder.addView(ad)
        val adSize = getAdSize(activity, adHolder)
        loadBanner(ad, "ca-app-pub-0000000000000000/0000000000", adSize)
    }
}
