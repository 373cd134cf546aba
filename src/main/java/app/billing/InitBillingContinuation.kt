/*
 * Saves a Prem row with id 1 recording the subscription state, sets the ad test mode to match it,
 * then disconnects and drops the translator.
 */
package app.billing

import com.brinotix.utranslate.App
import ads.mediation.AdConfig
import app.database.Prem

 class InitBillingContinuation(
    private val app: App,
    private val isSubscribed: Boolean
) {
     suspend fun invokeSuspend() {
        app.databaseLazy.value.purchaseDao().insertPrem(Prem(id = 1, prIdNeeded = !isSubscribed))
        val isTestMode = isSubscribed
         AdConfig.testMode = isTestMode
        app.translator?.disconnect()
         app.translator = null
     }
}
