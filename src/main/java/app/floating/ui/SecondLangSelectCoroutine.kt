package app.floating.ui

import app.utils.FlagLoader
import com.brinotix.utranslate.floating_translate.TranslateService

/**
 * Shows the flag of the second (target) language for as long as the widget lives.
 */
internal class SecondLangSelectCoroutine(private val service: TranslateService) {
    suspend fun run() {
        service.database.favoriteDao().observeSecondLang().collect { lang ->
            if (lang != null) FlagLoader.loadFlag(service, service.binding.avatarImageTwo, lang.langCode)
        }
    }
}
