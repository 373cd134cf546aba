package app.menu

import app.database.Settings2
import com.brinotix.utranslate.ui.fragments.VoiceTranslatorFragment

suspend fun VoiceTranslatorFragment.showTranslate() {
    val autoState = database.settingsDao().getSettings() ?: Settings2()

    // Speaks only when auto-speak is on; missing settings use Settings2 defaults.
    if (!autoState.autoSpeak) return
    textToSpeechController.selectSecondLang()
    // Null result text is spoken as an empty string.
    val text = binding.resultText.text?.toString() ?: ""
    textToSpeechController.speak(text, null)
}
