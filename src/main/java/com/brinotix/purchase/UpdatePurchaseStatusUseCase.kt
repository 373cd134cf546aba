/*
 * Checks the Play Billing purchase cache on a background IO scope and records the outcome in the
 * local database. restore looks at subscriptions first, then in-app items. It passes false to
 * update when any purchase is completed, and true otherwise. update writes a Prem row with id 0.
 */
package com.brinotix.purchase

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.brinotix.database.AppDatabase
import app.database.Prem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class UpdatePurchaseStatusUseCase(
    appDatabase: AppDatabase
) {
    private val scope = CoroutineScope(Dispatchers.IO + Job())

    private val database = appDatabase

    fun restore(billingClient: BillingClient) {
        scope.launch {
            val subRecord = billingClient.queryPurchases(BillingClient.SkuType.SUBS)
            val playStorePurchasesSub = subRecord.purchasesList
            // A completed subscription ends the check without querying in-app items.
            if (hasCompletedPurchase(playStorePurchasesSub)) {
                update(false)
                return@launch
            }

            val record = billingClient.queryPurchases(BillingClient.SkuType.INAPP)
            val playStorePurchases = record.purchasesList

            if (hasCompletedPurchase(playStorePurchases)) {
                update(false)
                return@launch
            }

            update(true)
        }
    }

    /**
     * Only PURCHASED counts, so pending or unspecified states, an empty list and a null list all
     * give false.
     */
    private fun hasCompletedPurchase(purchases: List<Purchase>?): Boolean =
        purchases?.any { it.purchaseState == Purchase.PurchaseState.PURCHASED } == true

    fun update(prIsNeeded: Boolean) {
        scope.launch {
            database.purchaseDao().insertPrem(
                Prem(0, prIsNeeded)
            )
        }
    }
}
