/*
 * Mirrors the stored autoSpeak flag onto switch_1 by collecting the dictionary DAO's observe flow
 * for as long as it emits.
 */
package app.menu

import android.view.View
import androidx.appcompat.widget.SwitchCompat
import app.database.Settings2
import com.brinotix.utranslate.R
import com.brinotix.utranslate.ui.fragments.MenuFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

class MenuSwitchCoroutine(
	private val fragment: MenuFragment,
	private val view: View
) {

	suspend operator fun invoke() {

		// A null emission falls back to Settings2 defaults; flowOn puts only observe and map on
		// IO, so the switch is set in the caller's context.
		fragment.database.dictionaryDao()
			.observe()
			.map { (it ?: Settings2()).autoSpeak }
			.flowOn(Dispatchers.IO)
			.collect {
				view.findViewById<SwitchCompat>(R.id.switch_1)?.isChecked = it
			}
	}
}
