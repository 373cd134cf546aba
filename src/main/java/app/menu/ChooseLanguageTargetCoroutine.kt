package app.menu

import app.utils.FlagLoader
import com.brinotix.utranslate.ui.fragments.ChooseLanguageFragment
import kotlinx.coroutines.flow.FlowCollector

/**
 * Suspends until the target-language flow completes; each value refreshes the second label and its
 * flag.
 */
suspend fun ChooseLanguageFragment.collectTargetLanguage() {
	languageRepository.targetLanguage().collect(object : FlowCollector<Language> {
		override suspend fun emit(value: Language) {
			binding.secondLangText.setText(value.name)
			FlagLoader.loadFlag(
				requireContext(),
				binding.secondLangFlagTopImage,
				value.code
			)
		}
	})
}
