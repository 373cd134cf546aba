/*
 * Waits one second, then clears the shared AppUtils.enabled flag.
 */
package app.translate

import kotlinx.coroutines.delay

suspend fun clickResetCoroutine(): Unit {
    delay(1000)
    AppUtils.enabled = false
}
