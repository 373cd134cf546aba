package app.ext

import android.os.SystemClock
import android.view.View
import kotlin.jvm.internal.Ref

/**
 * A click listener that ignores a click within 1000 ms of the last one it handled, kept in [last].
 */
class DebouncedClickListener(private val last: Ref.LongRef, private val action: () -> Unit, private val view: View) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        val now = SystemClock.elapsedRealtime()
        if (last.element == 0L || now - last.element >= 1000L) {
            last.element = now
            action()
        }
    }
}
