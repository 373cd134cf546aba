package app.ext

import android.os.SystemClock
import android.view.View

/**
 * Sets a click listener that ignores clicks coming less than [delayMs] after the last handled one.
 */
fun View.debounce(delayMs: Long, action: (View) -> Unit) {
    var lastClick = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClick >= delayMs) {
            lastClick = now
            action(it)
        }
    }
}
