/*
 * Keeps tag-keyed lists of subscription base plans and one-time products, and turns a tag into a
 * display price or into the product id and offer token of the chosen offer. Callers register
 * entries with the add methods, then call setCurrentOffer before reading productId and offerToken,
 * which stay empty until then. Lookups scan in insertion order, so with a repeated tag the first
 * entry added wins. onOfferReady starts false and changes only through setOfferReady.
 */
package com.brinotix.utranslate.models

import billing.OneTimeProduct
import billing.SubscriptionProduct

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import java.util.Currency

import kotlin.math.round

class PremiumViewModel : ViewModel() {
    var productId = ""
        private set

    var offerToken = ""
        private set

    private val _onOfferReady = MutableLiveData<Boolean>(false)

    private val oneTimePayments = arrayListOf<Pair<String, OneTimeProduct>>()
    private val basePlans = arrayListOf<Pair<String, SubscriptionProduct.BasePlan>>()

    /**
     * A tag found among one-time products yields an empty token even if a base plan shares it, and
     * an unknown tag also yields an empty string.
     */
    private fun findOfferTokenByTag(tag: String): String {
        val oneTimeProduct = oneTimePayments.find { it.first == tag }
        if (oneTimeProduct != null) {
            return ""
        } else {
            val basePlan = basePlans.find { it.first == tag }
            if (basePlan != null) {
                val bPlan = basePlan.second
                if (bPlan != null) {
                    // Prefer a free (zero-priced) phase, otherwise fall back to the default phase
                    val freePricingPhase = bPlan.pricingPhases.find {
                        (round(it.priceMicros / 1000000.0 * 100) / 100) <= 0.0
                    }

                    // The free test rounds to cents first, so a phase of 4000 micros (0.004)
                    // rounds to 0.0 and is picked as free.
                    val defaultPhase = freePricingPhase ?: bPlan.defaultPhase()
                    return defaultPhase.offerToken ?: ""
                } else {
                    return ""
                }
            } else {
                return ""
            }
        }
    }

    /**
     * One-time products are searched before base plans, and a tag in neither gives an empty
     * string.
     */
    private fun findProductIdByTag(tag: String): String {
        oneTimePayments.find { it.first == tag }?.second?.productId?.let {
            return it
        }

        return basePlans.find { it.first == tag }?.second?.productId ?: ""
    }

    private fun getBasePlaneByTag(tag: String): SubscriptionProduct.BasePlan? {
        return basePlans.find { it.first == tag }?.second
    }

    private fun getOneTimePaymentByTag(tag: String): OneTimeProduct? {
        return oneTimePayments.find { it.first == tag }?.second
    }

    fun addBasePlanWithTag(tag: String, offer: SubscriptionProduct.BasePlan) {
        basePlans.add(tag to offer)
    }

    fun addOneTimePaymentWithTag(tag: String, oneTimePayment: OneTimeProduct) {
        oneTimePayments.add(tag to oneTimePayment)
    }

    val onOfferReady: LiveData<Boolean> get() = _onOfferReady

    // Метод для получения цены по offerTag
    fun getPriceByTag(tag: String, context: Context): String {
        val basePlan = getBasePlaneByTag(tag)

        basePlan?.let {
            val phase = it.defaultPhase()
            // Micros become two decimals: 4990000 gives round(499.0)/100 = 4.99, shown as, say,
            // "4.99 $" with the default locale's symbol.
            val price = (round(phase.priceMicros / 1000000.0 * 100) / 100)
            // Currency.getInstance throws IllegalArgumentException for a code it does not
            // recognise.
            val currency = Currency.getInstance(phase.currencyCode)
            val symbol = currency.symbol
            return "$price ${symbol}"
        }

        val oneTimePayment = getOneTimePaymentByTag(tag)
        oneTimePayment?.let {
            val price = (round(it.priceMicros / 1000000.0 * 100) / 100)
            val currency = Currency.getInstance(it.currencyCode)
            val symbol = currency.symbol
            return "$price ${symbol}"
        }

        // Returned when the tag matches no base plan and no one-time product.
        return "..."
    }

    fun setCurrentOffer(tag: String) {
        productId = findProductIdByTag(tag)
        offerToken = findOfferTokenByTag(tag)
    }

    fun setOfferReady(value: Boolean) {
        // Writes LiveData.value, so this must be called on the main thread.
        _onOfferReady.value = value
    }

    companion object {
        /**
         * Tags match only by exact string equality with those passed to the add methods.
         */
        const val MAIN_TAG = "MAIN_TAG"
        const val SALE_TAG = "SALE_TAG"
        const val ONBOARD_TAG = "ONBOARD_TAG"
        const val ONBOARDING_FOREVER_TAG = "ONBOARDING_FOREVER_TAG"
        const val ONBOARDING_WEEK_TAG = "ONBOARDING_WEEK_TAG"
        const val SALE_HALLOWEEN_TAG = "SALE_HALLOWEEN_TAG"
    }
}
