/*
 * Image view whose picture and interactivity follow App.showAds at construction: when ads show, it
 * displays the premium button image and is disabled and unclickable; otherwise it shows the other
 * drawable, enabled.
 */
package com.brinotix.utranslate.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.brinotix.utranslate.App
import com.brinotix.utranslate.R

class PremiumImageButton(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs) {

    init {
        setImageResource(
            when {
                App.showAds -> R.drawable.premium_button_image
                else -> R.drawable.premium_bought_in_drawer
            }
        )
        App.showAds.not().let {
            isEnabled = it
            isClickable = it
        }
    }
}
