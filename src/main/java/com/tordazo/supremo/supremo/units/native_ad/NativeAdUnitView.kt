package com.tordazo.supremo.supremo.units.native_ad

import ads.native_ad.AdStopObserver
import ads.native_ad.ViewReadyListener
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.ads2.AdManager
import app.lifecycle.AppLifecycle
import com.brinotix.utranslate.R
import com.google.android.gms.ads.nativead.NativeAd
import kotlinx.coroutines.CoroutineScope

/**
 * The holder a native ad is rendered into. It holds a NativeAdView with id native_ad_view; after
 * s(done, key) it binds the ad of that placement at its next layout, and its activity's stop
 * releases the ad.
 */
class NativeAdUnitView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    @JvmField
    var shouldLoadOnLayout = false

    @JvmField
    var scope: CoroutineScope? = null

    @JvmField
    var nativeAd: NativeAd? = null

    @JvmField
    val layoutListener = ViewReadyListener(this)

    @JvmField
    val lifecycleObserver = AdStopObserver(this)

    private var key: String? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.ads_native_unit, this, true)
        visibility = GONE
    }

    /** Shows the holder once an ad is rendered and hides it otherwise. */
    fun setVisibilityItem(visible: Boolean) {
        visibility = if (visible) VISIBLE else GONE
    }

    /** Binds the native ad of placement key at the next layout; done runs once it is asked for. */
    fun s(done: Function0<Unit>, key: String) {
        this.key = key
        onBound = done
        shouldLoadOnLayout = true
        viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        AppLifecycle.lifecycleState.observeForever(lifecycleObserver)
        requestLayout()
    }

    private var onBound: Function0<Unit>? = null

    /** Asks AdManager for the ad of the placement set by s and renders it here. */
    fun loadAd(done: Function0<Unit>) {
        val key = key ?: return
        shouldLoadOnLayout = false
        AdManager.INSTANCE.bind(this, key, { ad -> if (ad != null) nativeAd = ad }, { scope = it })
        done.invoke()
        onBound?.invoke()
    }

    companion object {
        /** Whether source names the activity this view's context belongs to. */
        @JvmStatic
        fun matchesSource(context: Context, source: Any?): Boolean {
            var c: Context? = context
            while (c is ContextWrapper && c !is Activity) c = c.baseContext
            return c != null && c.javaClass.name == source
        }
    }
}
