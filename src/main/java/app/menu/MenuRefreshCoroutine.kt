/*
 * Passes null to updateSettingsOverlay without changing overlayIcon.
 */
package app.menu

import com.brinotix.utranslate.ui.fragments.MenuFragment

class MenuRefreshCoroutine(
	private val fragment: MenuFragment
) {

	suspend operator fun invoke() {
		fragment.updateSettingsOverlay(null)
	}


}
