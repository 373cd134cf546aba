package app.ads.reward

import ads.mediation.AdUnitType
import app.logging.AdActionLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * The timeout of a rewarded show: when no ad has started within timeoutMs, the pending show is
 * cancelled, the loading dialog closes and the result holder hears false.
 */
class RewardInterLoaderScope(
    private val timeoutMs: Long,
    private val type: AdUnitType,
    private val manager: RewardAdManager,
    private val result: Function1<Boolean, Unit>,
    private val cancel: Function0<Unit>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(timeoutMs)
        withContext(Dispatchers.Main) {
            AdActionLogger.logAction(type, "Action: timeout")
            cancel.invoke()
            manager.hideDialog()
            result.invoke(false)
        }
    }
}
