package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.database.TranslateData
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import settings.SettingsStore

/**
 * The conversation screen's chat (a saved one once opened), cleared by its button; the swap
 * button exchanges the two languages.
 */
class ConversationViewModel : ViewModel(), KoinComponent {
    val liveData = MutableLiveData<List<TranslateData>>(emptyList())

    private val settingsStore: SettingsStore by inject()

    fun clear() {
        liveData.value = emptyList()
    }

    fun swapLanguages() {
        settingsStore.change()
    }
}
