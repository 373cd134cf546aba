/*
 * Mirrors the repository's first-language flow into both the top and the bottom source views of
 * VoiceTranslatorFragment.
 */
package app.menu

import app.model.LanguageState
import app.utils.FlagLoader
import com.brinotix.utranslate.ui.fragments.VoiceTranslatorFragment
import kotlinx.coroutines.flow.FlowCollector

suspend fun VoiceTranslatorFragment.collectVoiceSourceLanguage() {
	// Each emitted LanguageState writes its name to both text views and loads its code's flag into
	// both images, so the two views stay in step.
	languageRepository.observeFirstLanguageChanges().collect(object : FlowCollector<LanguageState> {
		override suspend fun emit(value: LanguageState) {
			binding.firstLangTopText.setText(value.name)
			binding.firstLangBottomText.setText(value.name)
			FlagLoader.loadFlag(
				requireContext(),
				binding.firstLangFlagTopImage,
				value.code
			)
			FlagLoader.loadFlag(
				requireContext(),
				binding.firstLangFlagBottomImage,
				value.code
			)
		}
	})
}
