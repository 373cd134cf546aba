/*
 * Speaks the translated result in the second language, but only when the stored auto-speak setting
 * is on.
 */
package app.menu

import app.database.Settings2
import com.brinotix.utranslate.ui.fragments.VoiceTranslatorFragment

suspend fun VoiceTranslatorFragment.showTranslate() {
    val autoState = database.dictionaryDao().getSettings() ?: Settings2()

    if (!autoState.autoSpeak) return
    ttsManager.selectSecondLang()
    // A null result text is spoken as an empty string.
    val text = binding.resultText.text?.toString() ?: ""
    ttsManager.speak(text, null)
}
