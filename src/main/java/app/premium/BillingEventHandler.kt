package app.premium

import app.database.Prem
import app.translate.AppUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// On PURCHASE_COMPLETE: writes the paid record on the IO dispatcher, then restarts the app
suspend fun BasePremDialog<*>.BillingEventHandler() {
    withContext(Dispatchers.IO) {
        // The database write stays off the main thread, and the restart waits until it finishes.
        database.value.purchaseDao().insertPrem(Prem(0, false))
    }
    AppUtils.restartApp(activity)
}
