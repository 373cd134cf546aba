/*
 * Two coroutine bodies race to run an action once consent is settled. GdprShowAdCoroutine fetches
 * the UMP consent information, shows the form if required, publishes each step, then cancels the
 * timeout job. GdprStartTimeOutCoroutine stores its own Job as manager.consentLoader, waits
 * AdConfig.timeoutMs and, if the manager is still uninitialized, runs ResetAction on the main
 * thread. The manager's initialized flag decides which side gets to act.
 */
package app.ads2

import ads.mediation.AdConfig
import ads.mediation.ConsentStatus
import android.app.Activity
import app.logging.AdActionLogger
import com.google.android.ump.UserMessagingPlatform
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * The consent timeout of AdManager.runIfConsented: when the consent check has not answered within
 * AdConfig.timeoutMs, ResetAction ends it and runs the waiting action.
 */
class GdprStartTimeOutCoroutine(
    private val resetAction: ResetAction,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val manager = resetAction.consentManager
        // Storing this Job lets GdprShowAdCoroutine cancel the timeout when the consent flow
        // finishes first.
        manager.consentLoader = scope.coroutineContext[kotlinx.coroutines.Job]
        delay(AdConfig.timeoutMs)
        withContext(Dispatchers.Main) {
            // If the consent flow has already set initialized, the timeout does nothing.
            if (!manager.initialized) {
                AdActionLogger.logGdprAction("Consent timeout")
                resetAction.invoke()
            }
        }
    }
}

/**
 * The consent check of AdManager.runIfConsented: updates the consent information, shows the form
 * when one is required, publishes each step in ConsentManager.statusFlow and then runs the action
 * once.
 */
class GdprShowAdCoroutine(
    private val manager: ConsentManager,
    private val activity: Activity,
    @Suppress("UNUSED_PARAMETER") engine: SupremoImp?,
    private val action: Function0<kotlin.Unit>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val information = UserMessagingPlatform.getConsentInformation(activity)
        manager.consentInformation = information
        manager.setStatus(ConsentStatus.GET_CONSENT_INFO_START)
        // Both callbacks check isActive, so a callback arriving after cancellation does not resume
        // the continuation; updated is true on success and false on error.
        val updated = suspendCancellableCoroutine { cont ->
            information.requestConsentInfoUpdate(activity, manager.consentRequest,
                { if (cont.isActive) cont.resume(true) },
                { error ->
                    AdActionLogger.logGdprAction("Consent info error: " + error.message)
                    if (cont.isActive) cont.resume(false)
                })
        }
        if (updated) {
            manager.setStatus(ConsentStatus.GET_CONSENT_INFO_SUCCESS)
            manager.setStatus(ConsentStatus.SHOW_CONTENT_START)
            suspendCancellableCoroutine { cont ->
                UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity) { formError ->
                    ConsentFormListener(manager).onConsentFormDismissed(formError)
                    if (cont.isActive) cont.resume(kotlin.Unit)
                }
            }
        } else {
            manager.setStatus(ConsentStatus.GET_CONSENT_INFO_ERROR)
        }
        // Cancelling here stops the timeout from running ResetAction after the flow has finished;
        // when no timeout was started, consentLoader is null and nothing is cancelled.
        manager.consentLoader?.cancel(null)
        // Setting initialized before invoking ensures the action runs at most once across this
        // path and the timeout path.
        if (!manager.initialized) {
            manager.initialized = true
            action.invoke()
        }
    }
}
