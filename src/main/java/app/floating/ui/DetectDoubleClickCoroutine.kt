/*
 * Waits 500 ms, then performs a click on the input field; the class is a suspending function of
 * CoroutineScope, so it can be passed where such a block is expected.
 */
package app.floating.ui

import com.brinotix.utranslate.floating_translate.TranslateService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class DetectDoubleClickCoroutine(
    private val service: TranslateService,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {

        delay(500)
        service.binding.inputField.performClick()

    }
}
