package onboarding.paywall

import app.database.Prem
import billing.BillingEvent
import com.brinotix.utranslate.ui.fragments.onboarding_paywall.OnboardingPremiumFragment

// Premium is written only for a purchase that billing reports.
internal suspend fun OnboardingPremiumFragment.setupClickListeners(event: BillingEvent) {
    if (event == BillingEvent.PURCHASE_COMPLETE) database().purchaseDao().insertPrem(Prem(false, 1))
}
