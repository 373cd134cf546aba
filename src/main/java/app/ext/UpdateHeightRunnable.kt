/*
 * A Runnable that sets childView's layout height to anchorView's measured height minus 30dp,
 * converted to pixels with the system display density.
 */
package app.ext

import android.content.res.Resources
import android.view.View
import android.view.ViewGroup

class UpdateHeightRunnable(
    private val anchorView: View,
    private val childView: View
) : Runnable {

    private val offsetDp = 30 // Giảm 30dp

    override fun run() {
        val lp = childView.layoutParams as ViewGroup.LayoutParams

        // Example: 600px measured at density 2.0 gives a 60px offset and a height of 540px.
        val finalHeight = anchorView.measuredHeight

        // Tính toán chênh lệch
        val offsetPx = (offsetDp * Resources.getSystem().displayMetrics.density).toInt()

        // Gán chiều cao mới
        lp.height = finalHeight - offsetPx

        childView.layoutParams = lp
    }
}
