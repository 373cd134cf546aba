/*
 * Handles the load result of an interstitial ad. It shows the ad and then runs a follow-up action
 * once content ends, or runs the action at once when loading fails. The shared show flag decides
 * whether the load still matters.
 */
package com.brinotix.ads

import android.app.Activity
import android.util.Log

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.Job

class InterLoadCallback(
    private val job: Job,
    private val show: Ref.BooleanRef,
    private val action: (() -> Unit)?,
    private val context: Activity
):InterstitialAdLoadCallback() {
    override fun onAdFailedToLoad(adError: LoadAdError) {
        // On failure the job is cancelled, even when show is already false.
        job.cancel()
        Log.e("info", "FAILED TO LOAD:${adError.message}")
        // When show is false, a late load is ignored and the ad is neither shown nor followed by
        // the action.
        if (show.element) {
            show.element = false
            action?.invoke()
        }
    }

    override fun onAdLoaded(interstitialAd: InterstitialAd) {
        Log.e("Info", "ONLOADED::")
        if (show.element) {
            show.element = false
            Log.e("INFO", "ONSHOW::")
            // The callback is attached before show() is called, so dismissal and failure events
            // reach it.
            interstitialAd.fullScreenContentCallback =
                object : FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent()
                        Log.e("INFO", "ONDISMISS::")
                        job.cancel()
                        // The action runs only after the user dismisses the ad, not when it first
                        // appears.
                        action?.invoke()
                    }

                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        super.onAdFailedToShowFullScreenContent(adError)
                        Log.e("INFO", "ONFAILED::")
                        job.cancel()
                        action?.invoke()
                    }

                    override fun onAdShowedFullScreenContent() {
                        Log.e("INFO", "ONSHOWED::")
                        // On display only the job is cancelled; the action waits until the ad is
                        // dismissed.
                        job.cancel()
                        super.onAdShowedFullScreenContent()
                    }
                }
            interstitialAd.show(context)
        }
    }
}
