package app.menu

import app.database.Settings
import com.brinotix.utranslate.ui.fragments.MenuFragment

class MenuToggleCoroutine(
	private val fragment: MenuFragment,

	) {

	suspend operator fun invoke() {

		val settingsDao = fragment.database.settingsDao()
		// With no stored row, the toggle starts from default Settings and inserts them.
		val settings = settingsDao.getSettings() ?: Settings()
		settings.autoSpeak = !settings.autoSpeak
		fragment.database.settingsDao().insertSettings(settings)
	}


}
