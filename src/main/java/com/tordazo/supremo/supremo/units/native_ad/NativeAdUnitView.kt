package com.tordazo.supremo.supremo.units.native_ad

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The holder a native ad is rendered into; it holds a NativeAdView with id native_ad_view. */
class NativeAdUnitView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /** Shows the holder once an ad is rendered and hides it otherwise. */
    fun setVisibilityItem(visible: Boolean) {
        visibility = if (visible) VISIBLE else GONE
    }
}
