package app.utils

import android.content.Context
import android.widget.ImageView

/**
 * Shows a language's flag: the drawable named "flag_" plus the language code (for example
 * flag_en), when the app holds one. A code without a flag leaves the view's image as it is.
 */
object FlagLoader {
    @JvmStatic
    fun loadFlag(context: Context, view: ImageView, code: String) {
        val name = "flag_" + code.lowercase().replace('-', '_')
        val res = context.resources.getIdentifier(name, "drawable", context.packageName)
        if (res != 0) view.setImageResource(res)
    }
}
