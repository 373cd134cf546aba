package v4

import androidx.viewpager2.widget.ViewPager2
import com.brinotix.utranslate.view.TabHistory

/**
 * Keeps the history tabs in step with the pager: the page shown is the tab selected.
 */
class TabHistoryPageCallback(private val tabs: TabHistory) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        tabs.setSelected(position)
    }
}
