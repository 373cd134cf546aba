package app.paywall

import android.widget.Toast
import billing.BillingResult
import com.brinotix.utranslate.R
import com.brinotix.utranslate.ui.fragments.onboarding_paywall.OnboardingPremiumFragment

/**
 * Tells the onboarding paywall how a restore ended. A restored purchase itself reaches the
 * fragment as PURCHASE_COMPLETE, which writes premium.
 */
class PurchaseHistoryCallback(private val fragment: OnboardingPremiumFragment) : (BillingResult) -> Unit {
    override fun invoke(result: BillingResult) {
        val message = if (result == BillingResult.Success) R.string.purchase_was_restore else R.string.purchase_not_found
        Toast.makeText(fragment.requireContext(), message, Toast.LENGTH_LONG).show()
    }
}
