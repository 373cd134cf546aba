package billing

/**
 * The store's products as the paywalls read them. Prices are in micros of [OneTimeProduct.currencyCode]
 * or [SubscriptionProduct.PricingPhase.currencyCode]: 4990000 is 4.99.
 */
class BillingProducts(
    @JvmField val subscriptions: List<SubscriptionProduct>,
    @JvmField val oneTimeProducts: List<OneTimeProduct>
)

class OneTimeProduct(@JvmField val productId: String, @JvmField val priceMicros: Long, @JvmField val currencyCode: String)

class SubscriptionProduct(@JvmField val productId: String, @JvmField val basePlans: List<BasePlan>) {
    class BasePlan(@JvmField val productId: String, @JvmField val basePlanId: String, @JvmField val pricingPhases: List<PricingPhase>) {
        /** The last phase is the plan's regular price; earlier ones are trials or intro prices. */
        fun defaultPhase() = pricingPhases.last()
    }

    class PricingPhase(@JvmField val priceMicros: Long, @JvmField val currencyCode: String, @JvmField val offerToken: String?)
}
