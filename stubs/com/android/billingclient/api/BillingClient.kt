// Stand-in for Google Play Billing's client (com.android.billingclient.api), which needs the Play
// Store and is not rebuilt here. It always answers unpaid: it connects, owns no purchase and has no
// purchase history, gives each queried product a price so the paywall can show, and ends every
// launched purchase as cancelled by the user. It never reports a purchase.
package com.android.billingclient.api

import android.app.Activity
import android.content.Context

class BillingResult(val responseCode: Int, val debugMessage: String)

fun interface PurchasesUpdatedListener {
    fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?)
}

interface BillingClientStateListener {
    fun onBillingSetupFinished(billingResult: BillingResult)
    fun onBillingServiceDisconnected()
}

class Purchase(val products: List<String>, val purchaseToken: String, val purchaseState: Int, val isAcknowledged: Boolean) {
    object PurchaseState {
        const val PURCHASED = 1
    }

    class PurchasesResult(val billingResult: BillingResult, val purchasesList: List<Purchase>?)
}

class ProductDetails(
    val productId: String,
    val oneTimePurchaseOfferDetails: OneTimePurchaseOfferDetails?,
    val subscriptionOfferDetails: List<SubscriptionOfferDetails>?
) {
    class OneTimePurchaseOfferDetails(val priceAmountMicros: Long, val priceCurrencyCode: String)
    class SubscriptionOfferDetails(val basePlanId: String, val offerToken: String, val pricingPhases: PricingPhases)
    class PricingPhases(val pricingPhaseList: List<PricingPhase>)
    class PricingPhase(val priceAmountMicros: Long, val priceCurrencyCode: String)
}

class BillingClient private constructor(private val listener: PurchasesUpdatedListener) {
    object SkuType {
        const val INAPP = "inapp"
        const val SUBS = "subs"
    }

    object BillingResponseCode {
        const val OK = 0
        const val USER_CANCELED = 1
    }

    class Builder {
        private var listener: PurchasesUpdatedListener? = null
        fun setListener(listener: PurchasesUpdatedListener) = apply { this.listener = listener }
        fun build() = BillingClient(listener ?: error("Please provide a valid listener for purchases updates."))
    }

    var isReady = false
        private set

    fun startConnection(listener: BillingClientStateListener) {
        isReady = true
        listener.onBillingSetupFinished(ok)
    }

    fun endConnection() {
        isReady = false
    }

    /** Every product is listed at one price; a subscription has the base plans of [basePlans]. */
    fun queryProductDetailsAsync(productType: String, productIds: List<String>, listener: (BillingResult, List<ProductDetails>) -> Unit) {
        listener(ok, productIds.map { id ->
            if (productType == SkuType.SUBS) {
                ProductDetails(id, null, basePlans[id].orEmpty().map {
                    ProductDetails.SubscriptionOfferDetails(it, "$id:$it", ProductDetails.PricingPhases(listOf(ProductDetails.PricingPhase(PRICE_MICROS, CURRENCY))))
                })
            } else {
                ProductDetails(id, ProductDetails.OneTimePurchaseOfferDetails(PRICE_MICROS, CURRENCY), null)
            }
        })
    }

    /** Nothing is owned here. */
    fun queryPurchases(skuType: String) = Purchase.PurchasesResult(ok, emptyList())

    /** The purchase screen is closed by the user: the listener hears USER_CANCELED. */
    fun launchBillingFlow(activity: Activity, productDetails: ProductDetails, offerToken: String?): BillingResult {
        listener.onPurchasesUpdated(BillingResult(BillingResponseCode.USER_CANCELED, "User canceled"), null)
        return ok
    }

    fun acknowledgePurchase(purchaseToken: String, listener: (BillingResult) -> Unit) = listener(ok)

    companion object {
        private const val PRICE_MICROS = 4_990_000L
        private const val CURRENCY = "USD"
        private val ok = BillingResult(BillingResponseCode.OK, "")

        // The base plans the app's store listing holds for its subscriptions.
        private val basePlans = mapOf(
            "pro_version" to listOf("sub-annual"),
            "onboarding_week_trial_110225" to listOf("onboarding-week-trial-110225")
        )

        @JvmStatic
        fun newBuilder(context: Context) = Builder()
    }
}
