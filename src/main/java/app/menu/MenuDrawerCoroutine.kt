/*
 * When enabled, hands ConfirmDialog a lambda that launches MenuIconCoroutine in the fragment's
 * lifecycleScope; otherwise passes false to updateSettingsOverlay and sets overlayIcon to ic_r at
 * once.
 */
package app.menu

import androidx.lifecycle.lifecycleScope
import app.dialog.ConfirmDialog
import com.brinotix.utranslate.R
import com.brinotix.utranslate.ui.fragments.MenuFragment
import kotlinx.coroutines.launch

class MenuDrawerCoroutine(private val enabled: Boolean, private val fragment: MenuFragment) {
	suspend operator fun invoke() {
		if (enabled) {
			ConfirmDialog(fragment.requireActivity()) {
				fragment.lifecycleScope.launch {
					MenuIconCoroutine(fragment).invoke()
				}

			}
		} else {
			fragment.updateSettingsOverlay(false)
			fragment.binding.overlayIcon.setImageResource(R.drawable.ic_r)
		}
	}
}
