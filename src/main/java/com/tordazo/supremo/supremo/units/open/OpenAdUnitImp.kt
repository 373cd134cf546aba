/*
 * Ties an open-ad loader to the app lifecycle. Building an instance creates its own AppLifecycle
 * and makes itself that object's delegate, so it receives every activity and process event. Only a
 * process resume does any work: it launches a resume job on the main-thread scope unless the ads
 * check says to skip. Loading and the ad index are handled by lazily created helpers.
 */
package com.tordazo.supremo.supremo.units.open

import E6.q0_2
import addata.AdData
import android.app.Activity
import android.content.Context
import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import com.tordazo.supremo.supremo.lifecycle.AppLifecycle
import config.SupremoData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import lifecycletracking.ActivityCallbacks
import openad.AdUnit
import openad.OpenAdLoader
import openad.OpenAdResumeJob

class OpenAdUnitImp(val context: Context, val supremoData: SupremoData) : AdUnit, ActivityCallbacks {
    /**
     * Built on first access, for example the first setAdIndex call, so constructing this unit does
     * not create AdData or the loader.
     */
    val adData = lazy { AdData(context, supremoData) }
    val scope = CoroutineScope(Dispatchers.Main + q0_2.b())
    val adLoader: Lazy<OpenAdLoader> = lazy {  OpenAdLoader(context, supremoData) }
    val lifecycle = AppLifecycle(context)

    init {
        lifecycle.delegate = this
    }


    override fun setAdIndex(index: Int) {
        adData.value.adIndex = index
    }

    override fun loadAd() {
        adLoader.value.load()
    }

    override fun onActivityCreated(
        activity: Activity,
        savedInstanceState: Bundle?
    ) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(
        activity: Activity,
        outState: Bundle
    ) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    override fun onStart(owner: LifecycleOwner) {
    }

    override fun onResume(owner: LifecycleOwner) {
        // The check runs on every process resume, so a change to the skip state takes effect the
        // next time the app comes back to the foreground.
        if (SupremoData.AdsEnabledCheck.shouldSkip()) return
        scope.launch(block = OpenAdResumeJob(this))
    }

}
