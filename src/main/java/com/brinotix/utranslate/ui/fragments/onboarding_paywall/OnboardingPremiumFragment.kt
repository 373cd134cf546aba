/*
 * Runs the onboarding paywall screen. onViewCreated creates a BillingManager with this fragment as
 * its event listener and turns its product stream into LiveData tied to the view lifecycle. For
 * each product list it launches initBillingProduct. It then wires the price rows and buttons to
 * listener objects and preselects the weekly plan. selectPlan keeps the two price rows and the
 * view model's current offer in step, and onBillingEvent hands each billing event to
 * setupClickListeners. onDestroyView releases the manager, so a recreated view starts with a new
 * one.
 */
package com.brinotix.utranslate.ui.fragments.onboarding_paywall

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import app.billing.AdFlagKeys
import app.binding.FragmentOnboardingPremiumBinding
import app.floating.ui.NavigationClickListener2
import app.floating.ui.ServiceStartClickListener
import app.history.SwitchClickListener
import app.ui.listeners.RotateClickListener
import app.ui.listeners.TabClickListener
import billing.BillingEvent
import billing.BillingEventListener
import billing.BillingManager
import billing.BillingProducts
import com.brinotix.database.AppDatabase
import com.brinotix.utranslate.models.PremiumViewModel
import kotlinx.coroutines.launch
import onboarding.paywall.initBillingProduct
import onboarding.paywall.setupClickListeners
import org.koin.android.ext.android.get

/**
 * The onboarding paywall step: a weekly plan with a trial and a one-time "forever" plan, with
 * prices from billing, buy, restore and close. Premium is written only when billing reports a
 * purchase.
 */
class OnboardingPremiumFragment : Fragment(), BillingEventListener {
    enum class Plan { WEEK, FOREVER }

    lateinit var binding: FragmentOnboardingPremiumBinding

    /**
     * Created on first access through PremiumViewModelInitializer; premiumViewModel casts the
     * result, so a value of another type throws ClassCastException there.
     */
    private val premiumViewModelLazy = lazy(PremiumViewModelInitializer(this))

    val premiumViewModel: PremiumViewModel
        get() = premiumViewModelLazy.value as PremiumViewModel

    /** Set while the view exists; the buy and restore buttons do nothing without it. */
    @JvmField
    var billingManager: BillingManager? = null

    /**
     * Each call asks Koin for the AppDatabase registered in its graph.
     */
    fun database(): AppDatabase = get()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without attaching to container, because the fragment manager adds the returned
        // view itself.
        binding = FragmentOnboardingPremiumBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val manager = BillingManager(requireContext(), AdFlagKeys.adFreeKeys, AdFlagKeys.proKeys, null, this)
        billingManager = manager
        // Observation stops when the view is destroyed; the cast fails if the flow emits anything
        // other than BillingProducts.
        manager.productsFlow.asLiveData().observe(viewLifecycleOwner, FunctionObserver { products ->
            lifecycleScope.launch { initBillingProduct(products as BillingProducts) }
        })
        binding.weekPrice.setOnClickListener(ServiceStartClickListener(this, 2))
        binding.foreverPrice.setOnClickListener(RotateClickListener(this, 2))
        binding.buyButton.setOnClickListener(TabClickListener(2, this))
        binding.restoreButton.setOnClickListener(SwitchClickListener(2, this))
        binding.closeButton.setOnClickListener(NavigationClickListener2(5, this))
        // Runs after the listeners are set, so the screen opens with the weekly option checked and
        // its offer current.
        selectPlan(Plan.WEEK)
    }

    /** Checks the chosen option and makes its product the one that buy launches. */
    fun selectPlan(plan: Plan) {
        binding.weekPrice.checked = plan == Plan.WEEK
        binding.foreverPrice.checked = plan == Plan.FOREVER
        premiumViewModel.setCurrentOffer(
            if (plan == Plan.WEEK) PremiumViewModel.ONBOARDING_WEEK_TAG else PremiumViewModel.ONBOARDING_FOREVER_TAG
        )
    }

    override fun onBillingEvent(event: BillingEvent, message: String) {
        // Launched in the fragment's lifecycleScope, so the work is cancelled when the fragment is
        // destroyed.
        lifecycleScope.launch { setupClickListeners(event) }
    }

    override fun onDestroyView() {
        billingManager?.release()
        // Nulled after release so no later call reuses the released manager.
        billingManager = null
        super.onDestroyView()
    }
}
