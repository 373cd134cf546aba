package app.ext

import android.os.SystemClock
import android.view.View

/**
 * One click guard for the whole app: a click is handled only when at least the given delay has
 * passed since the last handled click on any guarded view. globalClickProtect resets it.
 */
object ClickDebouncer {
    @JvmStatic
    var lastClickTime: Long = 0

    /** Runs [action] on a click of [view] unless the last handled click was less than [delayMs] ago. */
    @JvmStatic
    fun attach(delayMs: Long, action: (View) -> Unit, view: View) {
        view.setOnClickListener {
            val now = SystemClock.elapsedRealtime()
            // 0 means no click handled yet (or reset by globalClickProtect).
            if (lastClickTime == 0L || now - lastClickTime >= delayMs) {
                lastClickTime = now
                action(it)
            }
        }
    }

    /** The offline languages screen's name for [attach]. */
    @JvmStatic
    fun setDebouncedClickListener(delayMs: Long, action: (View) -> Unit, view: View) = attach(delayMs, action, view)

    /** Runs [action] on every click of [view]. */
    @JvmStatic
    fun setClickAction(view: View, action: (View) -> Unit) = view.setOnClickListener(action)
}
