package app.floating.ui

import com.brinotix.utranslate.floating_translate.TranslateService
import kotlinx.coroutines.CoroutineScope

/**
 * Speaks the translated text: the speaker button of the widget.
 */
internal class OutputTextJob(
    private val service: TranslateService,
    private val text: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = speakTranslation(service, text)
}

/**
 * Speaks text in the second (target) language.
 */
internal suspend fun speakTranslation(service: TranslateService, text: String) {
    service.speechTranslator.selectSecondLang()
    service.speechTranslator.speak(text, null)
}
