/*
 * When invoked, this callable replaces the contents of an item's container with an inflated native
 * ad card and makes the container visible. The card is wrapped in a holder_f layout only when
 * small is exactly false.
 */
package com.brinotix.ads

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout

private class NativeAdItemPlacement(
    private val item: AdHelperImpl.NativeAdItem,
    private val activity: Activity,
    private val inflateNativeAd: CardView
) : () -> Unit {
    override fun invoke() {
        if (item.small == false) {
            // The layout is inflated against the container for its layout params but not attached,
            // so old children can be cleared before it is added.
            val card = LayoutInflater.from(activity).inflate(
                R.layout.holder_f,
                item.layoutResLayout, false
            ) as ConstraintLayout
            card.addView(inflateNativeAd)
            item.layoutResLayout.removeAllViews()
            item.layoutResLayout.addView(card)
            item.layoutResLayout.visibility = View.VISIBLE
        } else {
            item.layoutResLayout.removeAllViews()
            item.layoutResLayout.addView(inflateNativeAd)
            item.layoutResLayout.visibility = View.VISIBLE
        }
    }
}
