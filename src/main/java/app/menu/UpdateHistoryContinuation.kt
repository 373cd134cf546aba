/*
 * Saves one translation to history with the current language codes.
 */
package app.menu

import app.database.HistoryDb
import com.brinotix.utranslate.ui.fragments.VoiceTranslatorFragment
import java.util.Date

suspend fun VoiceTranslatorFragment.updateHistory(input: String, result: String) {
    val firstLang = languageRepository.getFirstLangCode()
    val secondLang = languageRepository.getSecondLangCode()
    val m = database.historyDao()
    // The row gets the current time from Date() and 0 in its first and last fields.
    m.insert(
        HistoryDb(0, firstLang, input, secondLang, result, Date(), 0)
    )
}
