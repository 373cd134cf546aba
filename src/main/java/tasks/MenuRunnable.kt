package tasks

import androidx.core.view.GravityCompat
import com.brinotix.utranslate.ui.fragments.MenuFragment

/**
 * Posted on the menu's drawer layout: kind 1 opens the drawer.
 */
class MenuRunnable(private val kind: Int, private val fragment: MenuFragment) : Runnable {
    override fun run() {
        if (kind == 1) fragment.binding.drawerLayout.openDrawer(GravityCompat.START)
    }
}
