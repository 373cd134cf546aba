/*
 * Resets the ad counter, reads the chosen language code on the IO dispatcher, records textVoice on
 * the fragment, then starts speech recognition in that language.
 */
package conversation

import ad.open.AdUnit.AdCountHelper
import com.brinotix.utranslate.ui.fragments.conversation.ConversationFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun voiceInputCoroutine(fragment: ConversationFragment, textVoice: Int, firstLang: Boolean) {
    AdCountHelper.resetCount()
    val lang = withContext(Dispatchers.IO) {
        // firstLang picks the first or the second stored language code.
        when (firstLang) {
            true -> fragment.repository.getFirstLangCode()
            else -> fragment.repository.getSecondLangCode()
        }
    }
    fragment.voiceInputIndex = textVoice
    fragment.speechHelper.startRecognition(lang)


}
