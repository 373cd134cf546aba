package bindings

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/**
 * Binding for the two history tabs (layout tab_history).
 */
class TabHistoryBinding(
    private val rootView: ConstraintLayout,
    val tabFirst: TextView,
    val tabSecond: TextView,
) : ViewBinding {
    override fun getRoot(): View = rootView
}
