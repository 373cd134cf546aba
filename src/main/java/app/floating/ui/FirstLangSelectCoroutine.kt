package app.floating.ui

import app.utils.FlagLoader
import com.brinotix.utranslate.floating_translate.TranslateService
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Shows the flag of the first (source) language for as long as the widget lives.
 * completion is the continuation slot of the coroutine form the service launches; it is unused.
 */
internal class FirstLangSelectCoroutine(
    private val service: TranslateService,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        service.database.favoriteDao().observeFirstLang().collect { lang ->
            if (lang != null) FlagLoader.loadFlag(service, service.binding.avatarImage, lang.langCode)
        }
    }
}
