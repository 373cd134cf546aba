package app.floating.ui

import com.brinotix.utranslate.floating_translate.TranslateService

/**
 * Stops the service once the stored settings turn the overlay off (the menu switch, or the launch
 * limit in FloatingWindowLauncher). No settings row leaves it running.
 */
internal class ServiceObserverCoroutine(private val service: TranslateService) {
    suspend fun run() {
        service.database.dictionaryDao().observe().collect { settings ->
            if (settings != null && !settings.overlay) service.stopSelf()
        }
    }
}
