/*
 * Mirrors the repository's second-language flow into the top and bottom target views of
 * VoiceTranslatorFragment. On each emitted language it also toggles an offline notice by asking
 * text-to-speech about that language.
 */
package app.menu

import android.speech.tts.TextToSpeech
import android.view.View
import app.model.LanguageState
import app.utils.FlagLoader
import com.brinotix.utranslate.ui.fragments.VoiceTranslatorFragment
import java.util.Locale
import kotlinx.coroutines.flow.FlowCollector

suspend fun VoiceTranslatorFragment.collectVoiceTargetLanguage() {
	languageRepository.observeSecondLanguageChanges().collect(object : FlowCollector<LanguageState> {
		override suspend fun emit(value: LanguageState) {
			// Shown only when text-to-speech reports the language as available
			val notice = if (ttsManager.tts.isLanguageAvailable(Locale(value.code, "", "")) == TextToSpeech.LANG_AVAILABLE) {
				View.VISIBLE
			} else {
				View.INVISIBLE
			}
			binding.secondLangOfflineNotice.visibility = notice
			binding.secondLangTopText.setText(value.name)
			binding.secondLangBottomText.setText(value.name)
			FlagLoader.loadFlag(
				requireContext(),
				binding.secondLangFlagTopImage,
				value.code
			)
			FlagLoader.loadFlag(
				requireContext(),
				binding.secondLangFlagBottomImage,
				value.code
			)
		}
	})
}
