package app.floating.ui

import app.utils.FlagLoader
import com.brinotix.utranslate.floating_translate.TranslateService

/**
 * Shows the flag of the first (source) language for as long as the widget lives.
 */
internal class FirstLangSelectCoroutine(private val service: TranslateService) {
    suspend fun run() {
        service.database.favoriteDao().observeFirstLang().collect { lang ->
            if (lang != null) FlagLoader.loadFlag(service, service.binding.avatarImage, lang.langCode)
        }
    }
}
