package app.floating.ui

import com.brinotix.utranslate.floating_translate.TranslateService
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Stops the service once the stored settings turn the overlay off (the menu switch, or the launch
 * limit in FloatingWindowLauncher). No settings row leaves it running.
 * completion is the continuation slot of the coroutine form the service launches; it is unused.
 */
internal class ServiceObserverCoroutine(
    private val service: TranslateService,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        service.database.dictionaryDao().observe().collect { settings ->
            if (settings != null && !settings.overlay) service.stopSelf()
        }
    }
}
