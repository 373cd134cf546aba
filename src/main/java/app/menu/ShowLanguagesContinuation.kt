/*
 * Emits the first listed language's code as a fragment event.
 */
package app.menu

import app.model.LanguageState
import com.brinotix.utranslate.ui.fragments.ChooseLanguageFragment

suspend fun ChooseLanguageFragment.showLanguages(languages: List<LanguageState>) {
    // An empty list throws NoSuchElementException.
    val first = languages.first().code
    languageEvents.emit(first)
}
