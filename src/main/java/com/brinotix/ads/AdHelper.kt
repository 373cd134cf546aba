package com.brinotix.ads

import android.app.Activity
import android.view.View
import androidx.lifecycle.LiveData

/**
 * The ads of this version's screens, as they use them: adEventLiveData tells whether ads are to
 * be shown (true for an unpaid user), and the screen asks for its banner or native ad with it.
 */
interface AdHelper {
    val adEventLiveData: LiveData<Boolean>

    suspend fun showBanner(activity: Activity, view: View?, show: Boolean)

    suspend fun showNative(activity: Activity, view: View, show: Boolean, big: Boolean)
}
