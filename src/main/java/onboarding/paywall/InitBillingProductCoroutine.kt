/*
 * Finds the onboarding week-trial base plan and forever one-time product by fixed IDs, registers
 * both with the view model under tags, and marks the offer ready with the week plan current. Then,
 * once the fragment is resumed, it fills both price labels.
 */
package onboarding.paywall

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.withStateAtLeast
import com.brinotix.utranslate.R
import com.brinotix.utranslate.ui.fragments.onboarding_paywall.OnboardingPremiumFragment
import billing.BillingProducts

internal suspend fun OnboardingPremiumFragment.initBillingProduct(billingProducts: BillingProducts) {
    val weekTrialSubscription =
        billingProducts.subscriptions.firstOrNull { it.productId == "onboarding_week_trial_110225" }
    val weekTrialBasePlan =
        weekTrialSubscription?.basePlans?.firstOrNull { it.basePlanId == "onboarding-week-trial-110225" }

    val foreverOneTime =
        billingProducts.oneTimeProducts.firstOrNull { it.productId == "onboarding_forever_110225" }

    // A missing forever product returns before anything is registered. A missing week plan returns
    // after forever is registered, so the offer is never marked ready.
    premiumViewModel.addOneTimePaymentWithTag(
        "ONBOARDING_FOREVER_TAG",
        foreverOneTime ?: return
    )

    premiumViewModel.addBasePlanWithTag(
        "ONBOARDING_WEEK_TAG",
        weekTrialBasePlan ?: return
    )

    premiumViewModel.setOfferReady(true)

    premiumViewModel.setCurrentOffer("ONBOARDING_WEEK_TAG")
    // Show the prices once the fragment is at least resumed
    lifecycle.withStateAtLeast(Lifecycle.State.RESUMED) {

        // These tags must match the ones registered above, or the prices cannot be looked up.
        val weekPrice = premiumViewModel.getPriceByTag("ONBOARDING_WEEK_TAG", requireContext())
        val foreverPrice = premiumViewModel.getPriceByTag("ONBOARDING_FOREVER_TAG", requireContext())

        binding.foreverPrice.setPriceText(String.format(getString(R.string.price_text_forever), foreverPrice))
        binding.weekPrice.setPriceText(String.format(getString(R.string.price_text_week), weekPrice))
    }

}
