/*
 * After three seconds, fades a card view to full transparency over 800 ms, posting the animation
 * to the main thread.
 */
package app.translate

import androidx.cardview.widget.CardView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun toastFadeCoroutine(view: CardView) {
    delay(3000)
    CoroutineScope(Dispatchers.Main).launch {
        view.animate().alpha(0f).setDuration(800)
    }
}
