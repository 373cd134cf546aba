package app.api

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * Runs beside a request of the client: when no answer has come within the client's timeout, the
 * listener hears an error and is cleared, so a late answer reaches no one.
 */
class ApiTimeoutTask(
    private val client: ApiClient,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(client.appData.lastRefreshTime)
        withContext(Dispatchers.Main) {
            val listener = client.listener
            client.listener = null
            listener?.onError("timeout")
        }
    }
}
