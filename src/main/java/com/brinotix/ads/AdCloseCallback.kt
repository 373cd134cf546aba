/*
 * On dismissal of a full-screen ad, detaches and drops the helper's interstitial, starts loading
 * another, then runs the close action.
 */
package com.brinotix.ads

import com.google.android.gms.ads.FullScreenContentCallback

class AdCloseCallback (
    private val impl: AdHelperImpl,
    private val adClose: () -> Unit
) : FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent()
        impl.interstitialAd?.fullScreenContentCallback = null
        impl.interstitialAd = null
        impl.loadInter()
        adClose.invoke()
    }
}
