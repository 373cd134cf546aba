/*
 * Passes null to updateSettingsOverlay, then sets the fragment's overlayIcon image to ic_tr.
 */
package app.menu

import com.brinotix.utranslate.R
import com.brinotix.utranslate.ui.fragments.MenuFragment

class MenuIconCoroutine(
	private val fragment: MenuFragment
) {

	suspend operator fun invoke() {
		fragment.updateSettingsOverlay(null)
		fragment.binding.overlayIcon.setImageResource(R.drawable.ic_tr)
	}


}
