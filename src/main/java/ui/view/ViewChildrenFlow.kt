package ui.view

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children

fun View.allViews(): Sequence<View> = sequence {
    yield(this@allViews)
    // The receiver is yielded first, then every descendant in depth-first order.
    if (this@allViews is ViewGroup) {
        yieldAll(this@allViews.children.flatMap { it.allViews() })
    }
}
