/*
 * Collects the repository's second-language changes and writes each emitted language name into the
 * target-language label; the call suspends for as long as the flow keeps emitting.
 */
package conversation

import com.brinotix.utranslate.ui.fragments.conversation.ConversationFragment
import app.model.LanguageState
import kotlinx.coroutines.flow.FlowCollector

class TargetLanguageCollector(private val fragment: ConversationFragment) {

    suspend operator fun invoke() {
        fragment.repository.observeSecondLanguageChanges().collect(TargetTextCollector(fragment))
    }

    private class TargetTextCollector(private val fragment: ConversationFragment) :
        FlowCollector<LanguageState> {

        override suspend fun emit(value: LanguageState) {
            fragment.binding.targetLanguageName.text = value.name
        }
    }
}
