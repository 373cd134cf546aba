package billing

import android.app.Activity
import android.content.Context
import app.translate.ui.BillingCallback
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import com.android.billingclient.api.BillingResult as PlayResult

enum class BillingEvent { BILLING_CONNECTED, PURCHASE_COMPLETE, PURCHASE_CANCELLED, PURCHASE_FAILED }

interface BillingEventListener {
    fun onBillingEvent(event: BillingEvent, message: String)
}

/** What a restore ends in: Success once an owned purchase was found and reported. */
sealed class BillingResult {
    object Success : BillingResult()
    class Error(val responseCode: Int, val message: String) : BillingResult()
}

/**
 * Play Billing for the app: connects, loads the products of [inAppIds] and [subscriptionIds] into
 * [productsFlow], launches purchases and restores owned ones. It stores nothing itself: a bought or
 * restored purchase reaches [listener] as PURCHASE_COMPLETE, and the listener writes the premium
 * state. [isPremiumFlowProvider] is the caller's view of that stored state; the manager reads none of it.
 */
class BillingManager(
    context: Context,
    private val inAppIds: List<String>,
    private val subscriptionIds: List<String>,
    val isPremiumFlowProvider: (() -> Flow<Boolean>)? = null,
    private val listener: BillingEventListener? = null
) {
    private val products = MutableStateFlow(BillingProducts(emptyList(), emptyList()))

    @JvmField
    val productsFlow: StateFlow<BillingProducts> = products

    /** When set, a purchase update also hands the whole list to [handlePurchases]. */
    @JvmField
    var batchEnabled = false

    private val details = HashMap<String, ProductDetails>()

    // Purchase updates are read by BillingCallback.onPurchasesUpdated.
    private val client = BillingClient.newBuilder(context).setListener(BillingCallback(this)).build()

    init {
        client.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: PlayResult) {
                if (billingResult.responseCode != BillingResponseCode.OK) {
                    return notifyResult(BillingEvent.PURCHASE_FAILED, billingResult.debugMessage, billingResult.responseCode)
                }
                loadProducts()
                notifyResult(BillingEvent.BILLING_CONNECTED, billingResult.debugMessage, billingResult.responseCode)
            }

            override fun onBillingServiceDisconnected() = Unit
        })
    }

    private fun loadProducts() {
        client.queryProductDetailsAsync(BillingClient.SkuType.INAPP, inAppIds) { _, inApp ->
            client.queryProductDetailsAsync(BillingClient.SkuType.SUBS, subscriptionIds) { _, subs ->
                (inApp + subs).forEach { details[it.productId] = it }
                products.value = BillingProducts(
                    subs.map { product ->
                        SubscriptionProduct(product.productId, product.subscriptionOfferDetails.orEmpty().map { offer ->
                            SubscriptionProduct.BasePlan(product.productId, offer.basePlanId, offer.pricingPhases.pricingPhaseList.map {
                                SubscriptionProduct.PricingPhase(it.priceAmountMicros, it.priceCurrencyCode, offer.offerToken)
                            })
                        })
                    },
                    inApp.mapNotNull { product ->
                        product.oneTimePurchaseOfferDetails?.let { OneTimeProduct(product.productId, it.priceAmountMicros, it.priceCurrencyCode) }
                    }
                )
            }
        }
    }

    /** Opens the store's purchase screen; its outcome reaches the listener through BillingCallback. */
    fun launchBillingFlow(activity: Activity, productId: String, offerToken: String) {
        val product = details[productId]
            ?: return notifyResult(BillingEvent.PURCHASE_FAILED, "Unknown product $productId", -1)
        client.launchBillingFlow(activity, product, offerToken.ifEmpty { null })
    }

    /** Looks for owned purchases of this app's products and reports them as PURCHASE_COMPLETE. */
    fun restorePurchases(callback: (BillingResult) -> Unit) {
        val owned = listOf(BillingClient.SkuType.INAPP, BillingClient.SkuType.SUBS)
            .flatMap { client.queryPurchases(it).purchasesList.orEmpty() }
            .filter { purchase -> purchase.purchaseState == Purchase.PurchaseState.PURCHASED && purchase.products.any { it in inAppIds || it in subscriptionIds } }
        if (owned.isEmpty()) return callback(BillingResult.Error(BillingResponseCode.OK, "No purchase found"))
        handlePurchases(owned)
        notifyResult(BillingEvent.PURCHASE_COMPLETE, "Restored", BillingResponseCode.OK)
        callback(BillingResult.Success)
    }

    fun handlePurchase(purchase: Purchase) {
        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED && !purchase.isAcknowledged) {
            client.acknowledgePurchase(purchase.purchaseToken) { }
        }
    }

    fun handlePurchases(purchases: List<Purchase>) = purchases.forEach(::handlePurchase)

    fun notifyResult(event: BillingEvent, message: String, responseCode: Int) {
        listener?.onBillingEvent(event, "$message ($responseCode)")
    }

    fun release() {
        client.endConnection()
    }
}
