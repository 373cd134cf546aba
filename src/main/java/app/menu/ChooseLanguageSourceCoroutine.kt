/*
 * Mirrors the repository's first-language flow into the source name and top flag of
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
suspend fun ChooseLanguageFragment.collectSourceLanguage() {
	langRepository.observeFirstLanguageChanges().collect(object : FlowCollector<LanguageState> {
		override suspend fun emit(value: LanguageState) {
			binding.firstLangText.setText(value.name)
			FlagLoader.loadFlag(requireContext(), binding.firstLangFlagTopImage, value.code)
		}
	})
}
