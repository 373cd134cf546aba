/*
 * Flips autoSpeak: reads the current settings, using a default Settings2 when none are stored,
 * inverts the flag and writes the object back with insertSettings.
 */
package app.menu

import app.database.Settings2
import com.brinotix.utranslate.ui.fragments.MenuFragment

class MenuToggleCoroutine(
	private val fragment: MenuFragment,

	) {

	suspend operator fun invoke() {

		val settingsDao = fragment.database.dictionaryDao()
		val settings = settingsDao.getSettings() ?: Settings2()
		settings.autoSpeak = !settings.autoSpeak
		fragment.database.dictionaryDao().insertSettings(settings)
	}


}
