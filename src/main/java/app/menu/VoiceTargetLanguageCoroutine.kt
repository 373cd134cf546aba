package app.menu

import android.speech.tts.TextToSpeech
import android.view.View
import app.utils.FlagLoader
import com.brinotix.utranslate.ui.fragments.VoiceTranslatorFragment
import java.util.Locale
import kotlinx.coroutines.flow.FlowCollector

/**
 * Suspends until the target-language flow completes; each value updates the notice, both labels
 * and both flags.
 */
suspend fun VoiceTranslatorFragment.collectVoiceTargetLanguage() {
	repository.targetLanguage().collect(object : FlowCollector<Language> {
		override suspend fun emit(value: Language) {
			// Shown only when text-to-speech reports the language as available
			val notice = if (ttsManager.textToSpeech.isLanguageAvailable(Locale(value.code, "", "")) == TextToSpeech.LANG_AVAILABLE) {
				View.VISIBLE
			} else {
				// INVISIBLE rather than GONE keeps the notice's space, so the layout does not
				// shift.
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
