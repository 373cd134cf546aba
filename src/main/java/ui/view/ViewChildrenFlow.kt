package ui.view

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children

fun View.allViews(): Sequence<View> = sequence {
    yield(this@allViews)
    // Only the receiver and its direct children are yielded; grandchildren are not visited.
    if (this@allViews is ViewGroup) {
        yieldAll(this@allViews.children)
    }
}
