/*
 * Collects GlobalEvents.selectLangFlow and shows or hides the floating window's root view for each
 * value. A true value fades a visible root to zero alpha and 90% scale over 250 ms, then sets it
 * GONE. A false value cancels any running animation and, if the root is hidden or partly
 * transparent, grows it from 60% scale and zero alpha to full over 120 ms.
 */
package app.floating.ui

import android.view.View
import android.view.animation.DecelerateInterpolator
import app.translate.GlobalEvents
import com.brinotix.utranslate.floating_translate.TranslateService
import kotlinx.coroutines.flow.FlowCollector

internal class LangSelectListenerCoroutine(private val service: TranslateService) {
    suspend fun run() {

        // collect suspends here until the flow completes or the calling coroutine is cancelled.
        GlobalEvents.selectLangFlow.collect(VisibilityCollector(service))
    }

    private class VisibilityCollector(private val service: TranslateService): FlowCollector<Boolean> {

        override suspend fun emit(value: Boolean) {
            if (value) {
                if(service.binding.root.visibility == View.VISIBLE){
                    service.binding.root.animate()
                        .scaleY(0.9f)
                        .scaleX(0.9f)
                        .alpha(0f).setDuration(250).withEndAction {
                            service.binding.root.visibility = View.GONE
                        }
                        .start()
                }
            } else {
                // Cancelling first stops a pending hide, whose end action runs only on normal
                // completion, so it cannot set the view GONE after it is shown again.
                service.binding.root.animate().cancel()
                // The alpha test also catches a view left mid-fade, for example at alpha 0.4 after
                // an interrupted hide.
                if(service.binding.root.visibility == View.GONE || service.binding.root.alpha < 1f){
                    service.binding.root.alpha = 0f
                    service.binding.root.scaleX = 0.6f
                    service.binding.root.scaleY = 0.6f
                    service.binding.root.visibility = View.VISIBLE
                    service.binding.root.animate()
                        .scaleY(1f)
                        .scaleX(1f)
                        .alpha(1f)
                        .setInterpolator(DecelerateInterpolator())
                        .setDuration(120)
                        .start()
                }
            }
        }

    }

}
