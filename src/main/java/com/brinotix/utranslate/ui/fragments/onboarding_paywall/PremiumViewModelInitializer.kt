/*
 * Resolves a PremiumViewModel from Koin, through the given ComponentCallbacks, each time it is
 * invoked, and returns it typed as Any.
 */
package com.brinotix.utranslate.ui.fragments.onboarding_paywall

import android.content.ComponentCallbacks
import com.brinotix.utranslate.models.PremiumViewModel
import org.koin.android.ext.android.getKoin

class PremiumViewModelInitializer(
    private val callbacks: ComponentCallbacks,
) : Function0<Any> {
    override fun invoke(): Any = callbacks.getKoin().get<PremiumViewModel>()
}
