/*
 * Works like MenuDrawerCoroutine but never touches the icon: when enabled, hands ConfirmDialog a
 * lambda that launches MenuRefreshCoroutine; otherwise passes false to updateSettingsOverlay.
 */
package app.menu

import androidx.lifecycle.lifecycleScope
import app.dialog.ConfirmDialog
import com.brinotix.utranslate.ui.fragments.MenuFragment
import kotlinx.coroutines.launch

class MenuRefreshToggleCoroutine(
    private val enabled: Boolean,
    private val fragment: MenuFragment
) {

    suspend operator fun invoke() {

        if (enabled) {
	        ConfirmDialog(fragment.requireActivity()) {
                fragment.lifecycleScope.launch {
                    MenuRefreshCoroutine(fragment).invoke()
                }
            }
        } else {
            // The disabled branch acts at once, with no dialog.
            fragment.updateSettingsOverlay(false)
        }


    }


}
