package utils

import android.content.res.Resources

object DimenUtils {
    /** Pixels for [dp] density-independent pixels on this device's screen. */
    @JvmStatic
    fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
}
