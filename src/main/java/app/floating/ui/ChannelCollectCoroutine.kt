/*
 * Consumes each value sent on TranslateService.showChannel; when the stored
 * "need_show_window_after_return" flag is true, it clears that flag and hides the floating button.
 */
package app.floating.ui

import android.util.Log
import com.brinotix.utranslate.floating_translate.TranslateService
import kotlinx.coroutines.channels.consumeEach

internal class ChannelCollectCoroutine(private val service: TranslateService) {
    suspend fun run() {
        TranslateService.showChannel.consumeEach {
            Log.d("tagDataShow", "showChanel ${service.preferences.getBoolean("need_show_window_after_return", false)}")
            if (service.preferences.getBoolean("need_show_window_after_return", false)) {
                service.saveNeedShowWindow(false)
                service.hideFloatingButton()
            }
        }
    }
}
