/*
 * Applies a text appearance style, a colour or a font to a TextView, each given as an Android
 * resource id and resolved through the view's own context; the JvmStatic helpers can be called
 * directly from Java.
 */
package app.ext

import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.FontRes
import androidx.annotation.StyleRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.TextViewCompat

/**
 * Applies text styles, colours and fonts given as resource ids.
 */
object TextViewStyler {
    @JvmStatic
    fun applyStyle(view: TextView, @StyleRes style: Int) = TextViewCompat.setTextAppearance(view, style)

    /**
     * setTextColor takes a colour value, not an id, so ContextCompat.getColor first turns the id
     * into an ARGB int.
     */
    @JvmStatic
    fun setTextColorRes(view: TextView, @ColorRes color: Int) = view.setTextColor(ContextCompat.getColor(view.context, color))

    @JvmStatic
    fun setFontRes(view: TextView, @FontRes font: Int) {
        view.typeface = ResourcesCompat.getFont(view.context, font)
    }
}
