/*
 * Collects the repository's first-language changes and writes each emitted language name into the
 * source-language label; the call suspends for as long as the flow keeps emitting.
 */
package conversation

import com.brinotix.utranslate.ui.fragments.conversation.ConversationFragment
import app.model.LanguageState
import kotlinx.coroutines.flow.FlowCollector

class SourceLanguageCollector(private val fragment: ConversationFragment) {

    suspend operator fun invoke() {
        fragment.repository.observeFirstLanguageChanges().collect(SourceTextCollector(fragment))
    }

    private class SourceTextCollector(private val fragment: ConversationFragment) :
        FlowCollector<LanguageState> {

        override suspend fun emit(value: LanguageState) {
            fragment.binding.sourceLanguageName.text = value.name
        }
    }
}
