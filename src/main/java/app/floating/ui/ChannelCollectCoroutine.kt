package app.floating.ui

import android.util.Log
import app.translate.GlobalEvents
import com.brinotix.utranslate.floating_translate.TranslateService

internal class ChannelCollectCoroutine(private val service: TranslateService) {
    suspend fun run() {
        // Iterating leaves the shared channel open when this coroutine is cancelled, so the next
        // service instance still receives.
        for (it in GlobalEvents.showChannel) {
            Log.d("tagDataShow", "showChanel ${service.preferences.getBoolean("need_show_window_after_return", false)}")
            if (service.preferences.getBoolean("need_show_window_after_return", false)) {
                // The flag is cleared first, so later signals do nothing until it is set again.
                service.saveNeedShowWindow(false)
                service.hideFloatingButton()
            }
        }
    }
}
