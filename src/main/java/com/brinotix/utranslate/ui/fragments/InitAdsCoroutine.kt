/*
 * Shows the premium dialog with PremiumOption.MAIN only when App.showAds is false. The host
 * activity must be an AppCompatActivity, or the cast throws.
 */
package com.brinotix.utranslate.ui.fragments

import androidx.appcompat.app.AppCompatActivity
import com.brinotix.utranslate.App
import app.premium.PremDialog
import app.premium.PremiumOption

class InitAdsCoroutine(private val fragment: MenuFragment) {
     fun run() {
        if (!App.showAds){
            PremDialog.Companion.showPrem(fragment.requireActivity() as AppCompatActivity, PremiumOption.MAIN)
        }
    }

}
