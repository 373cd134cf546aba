package util

import android.view.View

/** Shows the view when [show] holds, else hides it (GONE). */
fun View.showIf(show: Boolean) {
    visibility = if (show) View.VISIBLE else View.GONE
}
