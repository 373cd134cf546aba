package onboarding.paywall

import app.database.Prem
import com.brinotix.utranslate.ui.fragments.onboarding_paywall.OnboardingPremiumFragment

internal suspend fun OnboardingPremiumFragment.setupClickListeners() {
    database().premDao().insertPrem(Prem(prIdNeeded = false, 1))
}
