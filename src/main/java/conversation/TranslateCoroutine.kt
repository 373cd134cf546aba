/*
 * Translates input text between the two stored languages, adds it to the chat and speaks it. The
 * languages are read on the IO dispatcher, and b picks the direction for AppUtils.translate. Only
 * the response text before the first dictionary marker becomes the translation. The new
 * TranslateData goes to the head of the adapter's messages, and the speech translator then speaks
 * it in the target language.
 */
package conversation

import com.brinotix.utranslate.ui.fragments.conversation.ConversationFragment
import app.database.FirstSelectedLang
import app.database.SecondSelectedLang
import app.database.TranslateData
import java.util.Locale
import java.util.regex.Pattern
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.utils.AppUtils

suspend fun translateCoroutine(fragment: ConversationFragment, b : Boolean,inputText: String) {
    val data = withContext(Dispatchers.IO) {
        // With no stored first language, the device's default locale language code is used.
        fragment.appDatabase().langDao().getFirstLang() ?: FirstSelectedLang().apply {
            firstSelected = Locale.getDefault().language
        }
    }
    val secondData = withContext(Dispatchers.IO) {
        fragment.appDatabase().langDao().getSecondLang() ?: SecondSelectedLang()
    }
    val toTranslate = withContext(Dispatchers.IO){
        // When b is true the text is translated from the first language to the second; when false,
        // the other way.
        if (b){
            AppUtils.translate(inputText, data.firstSelected,secondData.secondSelected)
        } else  AppUtils.translate(inputText, secondData.secondSelected,data.firstSelected)
    }

    // A null response throws here, and an empty one skips everything below.
    if (toTranslate!!.isNotEmpty()) {

        // Split the response at the dictionary marker
        val pattern = Pattern.compile("\n\n###dict")
        val indexes = pattern.matcher(toTranslate)
        // Splits the response at every marker, e.g. "Hi\n\n###dictA\nB" gives ["Hi", "A\nB"]; with
        // no marker the whole response is the one part.
        val result = if (indexes.find()) {
            val texts = ArrayList<String>(10)
            var start = 0
            do {
                val end = indexes.start()
                texts.add(toTranslate.substring(start, end))
                start = indexes.end()
            } while (indexes.find())
            texts.add(toTranslate.substring(start, toTranslate.length))
            texts
        } else listOf(toTranslate.toString())

        val array = result.toTypedArray()

        if (array.size>1){
            val list = array[1].split("\n")

            var joined = "${array[0]}#ARR#"

            list.forEachIndexed { index, s ->
                joined = if (index == array.size-1) joined+s else joined+s+"#ARR#"
            }
        }
        // The text before the first marker is shown and spoken as the translation.
        val translatedText = array[0]
        if (b) {
            // Inserting at index 0 puts the newest message first; firstLang and langCode record
            // the source side.
            fragment.chatAdapter?.messages?.add(0, TranslateData(id = 0, text = inputText, translateText = translatedText, firstLang = true, langCode = data.firstSelected))

            withContext(Dispatchers.Main) {
                fragment.chatAdapter?.notifyDataSetChanged()
                fragment.speechTranslator().selectSecondLang()
                fragment.speechTranslator().speak(translatedText, fragment.speakOption)
                // Passes the last message's index; unwrapping chatAdapter throws if it is null.
                fragment.binding().recyclerView.g0(fragment.chatAdapter?.let { it.messages.size - 1 }!!)
            }
        } else {

            fragment.chatAdapter?.messages?.add(0, TranslateData(id = 0, text = inputText, translateText = translatedText, firstLang = false, langCode = secondData.secondSelected))
            withContext(Dispatchers.Main) { fragment.chatAdapter?.notifyDataSetChanged() }

            fragment.speechTranslator().stop()

            fragment.speechTranslator().selectFirstLang()

            fragment.speechTranslator().speak(translatedText, fragment.speakOption)
            fragment.binding().recyclerView.g0(fragment.chatAdapter?.let { it.messages.size - 1 }!!)
        }


    }

}
