/*
 * Translates one text between the two stored languages and shows the result in the floating
 * window. The language pair is read from the database, and the translation runs on the IO
 * dispatcher while the progress bar is visible. Back on the caller's dispatcher, the reply is
 * split at the "\n\n###dict" marker, and only the part before it is displayed and, when auto-speak
 * is on, spoken.
 */
package app.floating.ui

import android.view.View
import app.database.FirstSelectedLang
import app.database.SecondSelectedLang
import app.utils.AppUtils
import com.brinotix.utranslate.floating_translate.TranslateService
import java.util.regex.Pattern
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

internal class TranslateTextCoroutine(private val service: TranslateService, private val text: String) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

        // The empty string returns early.
        if (text == "") return


        service.binding.progressBar.visibility = View.VISIBLE

        // The view writes after this block run again on the caller's dispatcher, since withContext
        // returns there.
        val resultRez = withContext(Dispatchers.IO) {
            // Missing language selections fall back to default entries
            val firstLang = service.database.favoriteDao().getFirstLang() ?: FirstSelectedLang()
            val secondLang = service.database.favoriteDao().getSecondLang() ?: SecondSelectedLang()
            AppUtils.translate(text, firstLang.langCode, secondLang.langCode)
        }
        service.binding.progressBar.visibility = View.INVISIBLE

        // An empty reply clears the shown text, so a previous translation does not stay on screen.
        if (resultRez.isEmpty()) {
            service.binding.callToActionText.text = ""
            return
        }
        val PATTERN = "\n\n###dict"
        // For "hello\n\n###dict..." result[0] is "hello". Without the marker the whole reply is
        // result[0]. split always yields at least one element, so index 0 exists.
        val result = resultRez.split(Pattern.compile(PATTERN).toRegex()).toTypedArray()

        service.binding.callToActionText.text = result[0]
        // The setting is read without holding the current thread. Speech runs in
        // serviceScope, and only for a non-empty first part.
        if (service.isAutoSpeakEnabled() && result[0] != "") {
            service.serviceScope.launch { speakTranslation(service, result[0]) }
        }

    }

}
