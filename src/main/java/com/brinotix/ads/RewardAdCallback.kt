/*
 * Passes the reward outcome to the caller when rewarded full-screen content ends, either by
 * dismissal or by failing to show.
 */
package com.brinotix.ads

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

import kotlin.jvm.internal.Ref

class RewardAdCallback(
    private val action: (Boolean) -> Unit,
    private val rewardRez: Ref.BooleanRef,
    private val adHelper: AdHelperImpl
):FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent()
        // rewardRez is read when the ad closes, so it reports whatever value was set while the ad
        // was showing.
        action.invoke(rewardRez.element)
        // A new rewarded ad is requested only after a dismissal, not after a show failure.
        adHelper.loadReward()
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        super.onAdFailedToShowFullScreenContent(adError)
        action.invoke(rewardRez.element)
    }
}
