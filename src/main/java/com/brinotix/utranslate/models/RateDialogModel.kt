/*
 * Holds string and drawable resource IDs for one step of a rating dialog, with three ready-made
 * presets in the companion object.
 */
package com.brinotix.utranslate.models

import com.brinotix.utranslate.R

/**
 * textHeader defaults to R.string.rate_us, so each preset sets only its description and its emoji
 * pair.
 */
data class RateDialogModel @JvmOverloads constructor(val textHeader:Int=R.string.rate_us, val textDescription:Int, val imageNegative:Int, val imagePositive:Int) {
    companion object{
        val rate1 = RateDialogModel(textDescription=R.string.rate_mark_1, imageNegative=R.drawable.clear_emoji_1, imagePositive=R.drawable.blur_emoji_1)
        val rate2 = RateDialogModel(textDescription=R.string.rate_mark_2, imageNegative=R.drawable.clear_emoji_2, imagePositive=R.drawable.blur_emoji_2)
        val rate3 = RateDialogModel(textDescription=R.string.rate_mark_3, imageNegative=R.drawable.clear_emoji_3, imagePositive=R.drawable.blur_emoji_3)
    }
}
