/*
 * Keeps one shared Canvas and unwraps D0.E_2's Canvas field a.
 */
package app.utils

import android.graphics.Canvas

object CanvasUtils {
    @JvmField
    val canvas = Canvas()

    @JvmStatic
    fun D0.U_2.toAndroidCanvas(): Canvas {
        return (this as D0.E_2).a
    }
}
