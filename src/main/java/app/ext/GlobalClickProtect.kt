/*
 * Suspends for delayTime milliseconds, then resets ClickDebouncer.lastClickTime to zero.
 */
package app.ext

import kotlinx.coroutines.delay

suspend fun globalClickProtect(delayTime: Long) {

    // Chờ hết delayTime
    delay(delayTime)

    ClickDebouncer.lastClickTime = 0
}
