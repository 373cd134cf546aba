/*
 * Turns a finished speech result into a translated chat entry; every other recognizer callback
 * does nothing. A non-null result is handled on the IO dispatcher within the fragment's lifecycle
 * scope, and the microphone that was used decides the direction of translation. The text is
 * translated and wrapped as TranslateData. Then, on the main thread, the entry is placed at the
 * top of the list, the translation may be spoken, and the list is refreshed, published and
 * scrolled to the top.
 */
package conversation

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.database.TranslateData
import app.speech.SpeechResultsListener
import app.utils.AppUtils
import com.brinotix.utranslate.ui.fragments.conversation.ConversationFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SpeechListener(private val fragment: ConversationFragment) : SpeechResultsListener {

    override fun onBeginningOfSpeech() {}

    override fun onBufferReceived(buffer: ByteArray?) {}

    override fun onEndOfSpeech() {}

    override fun onError(error: Int) {}

    override fun onEvent(eventType: Int, params: Bundle?) {}

    override fun onPartialResults(partialResults: Bundle?) {}

    override fun onReadyForSpeech(params: Bundle?) {}

    override fun onResult(text: String?) {
        text?.let {
            fragment.lifecycleScope.launch(Dispatchers.IO) {
                SpeechResultHandler(fragment, it)()
            }
        }
    }

    override fun onResults(results: Bundle?) {}

    override fun onRmsChanged(rmsdB: Float) {}

    private class SpeechResultHandler(
        private val fragment: ConversationFragment,
        private val text: String
    ) {

        suspend operator fun invoke() {
            // By default the speech is read as the first language and translated into the second;
            // the variables named second and first hold the first and second codes respectively.
            var second = fragment.repository.getFirstLangCode()
            var first = fragment.repository.getSecondLangCode()
            var speakFirst = true
            // After the second microphone, the roles swap: the speech is read as the target
            // language, translated into the source, and the entry is marked as the other side.
            if (fragment.voiceInputIndex == fragment.secondLangIndex) {
                second = fragment.repository.getSecondLangCode()
                first = fragment.repository.getFirstLangCode()
                speakFirst = false
            }
            // Empty text stops here, after the codes are read but before any translation or list
            // change.
            if (text.isEmpty()) return
            val result = AppUtils.translate(text, second, first)
            // If the adapter or its items are missing, item stays null: nothing is inserted, yet
            // the speaking and scrolling below still run.
            val item = fragment.adapter?.items?.let {
                val section = fragment.extractTranslation(result!!)
                if (speakFirst) TranslateData(0, text, section, true, fragment.repository.getFirstLangCode())
                else TranslateData(0, text, section, false, fragment.repository.getSecondLangCode())
            }
            // List, view and speech updates must run on the main thread.
            withContext(Dispatchers.Main) {
                // Index 0 puts the newest entry on top, which is where the scroll below lands.
                item?.let { fragment.adapter?.items?.add(0, it) }
                SpeechResultScrollTask(fragment, speakFirst, result)()
            }
        }

        private class SpeechResultScrollTask(
            private val fragment: ConversationFragment,
            private val speakFirst: Boolean,
            private val result: String
        ) {

            suspend operator fun invoke() {
                // The translation is spoken only when adsEnabled is set, and in the language it
                // was translated into: the second for first-side speech, otherwise the first.
                if (fragment.adsEnabled) {
                    if (speakFirst)
                        fragment.ttsManager.selectSecondLang()
                    else fragment.ttsManager.selectFirstLang()
                    fragment.ttsManager.speak(fragment.extractTranslation(result), null)
                }
                fragment.adapter?.notifyDataSetChanged()
                // The screen's chat follows the list, so the list shows in place of the watermark.
                fragment.viewModel?.liveData?.value = fragment.adapter?.items?.filterIsInstance<TranslateData>()
                fragment.binding.messagesList.scrollToPosition(0)
            }
        }
    }
}
