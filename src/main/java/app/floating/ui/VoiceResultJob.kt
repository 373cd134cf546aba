package app.floating.ui

import com.brinotix.utranslate.floating_translate.TranslateService
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope

/**
 * Waits for ServiceVoiceActivity to complete the result, then puts the recognised text into the
 * input and translates it. A null result (nothing recognised) changes nothing.
 */
internal class VoiceResultJob(
    private val result: CompletableDeferred<String?>,
    private val service: TranslateService,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val text = result.await() ?: return
        service.binding.inputField.setText(text)
        TranslateTextCoroutine(service, text).invoke(scope)
    }
}
