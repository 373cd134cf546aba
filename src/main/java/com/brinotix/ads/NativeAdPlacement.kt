/*
 * When invoked, this callable fills a nullable frame holder with a native ad card and shows it.
 * The card is wrapped in holder_f when small is exactly false, and inserted directly when small is
 * true or null.
 */
package com.brinotix.ads

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout

private class NativeAdPlacement(
    private val small: Boolean?,
    private val activity: Activity,
    private val adHolder: FrameLayout?,
    private val inflateNativeAd: CardView
) : () -> Unit {
    override fun invoke() {
        if (small == false) {
            val card = LayoutInflater.from(activity).inflate(
                R.layout.holder_f, adHolder, false
            ) as ConstraintLayout
            card.addView(inflateNativeAd)
            adHolder?.removeAllViews()
            adHolder?.addView(card)
            adHolder?.visibility = View.VISIBLE
        } else {
            // This branch requires a non-null holder, and !! throws otherwise; the wrapped branch
            // skips the calls instead.
            adHolder!!.removeAllViews()
            adHolder.addView(inflateNativeAd)
            adHolder.visibility = View.VISIBLE
        }
    }
}
