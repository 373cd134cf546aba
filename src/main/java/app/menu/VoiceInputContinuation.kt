/*
 * Starts speech recognition for the first selected language in a coroutine on the fragment's
 * lifecycle scope.
 */
package app.menu

import androidx.lifecycle.lifecycleScope
import com.brinotix.utranslate.ui.fragments.VoiceTranslatorFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun VoiceTranslatorFragment.voiceInput() = lifecycleScope.launch(Dispatchers.Main) {
    withContext(Dispatchers.Main) {
        val lang = languageRepository.getFirstLangCode()
        // A null code is passed as an empty string.
        speechController.startRecognition(lang ?: "")
    }
}
