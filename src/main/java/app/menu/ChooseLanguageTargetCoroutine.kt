/*
 * Mirrors the repository's second-language flow into the target name and top flag of
 * ChooseLanguageFragment.
 */
package app.menu

import app.model.LanguageState
import app.utils.FlagLoader
import com.brinotix.utranslate.ui.fragments.ChooseLanguageFragment
import kotlinx.coroutines.flow.FlowCollector

/**
 * Suspends until the flow ends or is cancelled, so the caller must launch it in a coroutine.
 */
suspend fun ChooseLanguageFragment.collectTargetLanguage() {
	langRepository.observeSecondLanguageChanges().collect(object : FlowCollector<LanguageState> {
		override suspend fun emit(value: LanguageState) {
			binding.secondLangText.setText(value.name)
			FlagLoader.loadFlag(
				requireContext(),
				binding.secondLangFlagTopImage,
				value.code
			)
		}
	})
}
