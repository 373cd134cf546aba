package ads.interstitial

import android.app.Activity

/** Hands the result of an interstitial show to the caller's callback on the activity's UI thread. */
class ShowResultCallback(
    private val activity: Activity,
    @Suppress("UNUSED_PARAMETER") mode: Int,
    private val callback: Function1<Boolean, Unit>
) : (Boolean) -> Unit {
    override fun invoke(shown: Boolean) {
        activity.runOnUiThread { callback.invoke(shown) }
    }
}

/**
 * The timeout of InterManager.showInter: when no show has started within timeout ms, the pending
 * show is cancelled, the loading dialog closes and the caller hears false.
 */
class ShowTimeoutBlock(
    private val timeout: Long,
    private val callback: Function1<Boolean, Unit>,
    private val cancel: SetFlagAction,
    private val manager: InterManager,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        kotlinx.coroutines.delay(timeout)
        kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.Main) {
            cancel.invoke()
            manager.dismissDialog()
            callback.invoke(false)
        }
    }
}
