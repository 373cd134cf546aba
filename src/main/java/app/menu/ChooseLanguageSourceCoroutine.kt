package app.menu

import app.utils.FlagLoader
import com.brinotix.utranslate.ui.fragments.ChooseLanguageFragment
import kotlinx.coroutines.flow.FlowCollector

/**
 * Suspends until the source-language flow completes; each value refreshes the first label and
 * flag.
 */
suspend fun ChooseLanguageFragment.collectSourceLanguage() {
	languageRepository.sourceLanguage().collect(object : FlowCollector<Language> {
		override suspend fun emit(value: Language) {
			binding.firstLangText.setText(value.name)
			FlagLoader.loadFlag(requireContext(), binding.firstLangFlagTopImage, value.code)
		}
	})
}
