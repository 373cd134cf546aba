/*
 * Drives BillingManager for a user who never pays, checking events, products and the stored paid
 * state together. The Koin database is created lazily, and a listener records every BillingEvent.
 * When a purchase completes, the listener also writes a row, as the app's listeners do. The
 * manager is built with the ad-free and pro key lists and a provider that turns the stored row
 * into a premium flag. The test then checks the reported products, the PremiumViewModel's price
 * text, a cancelled purchase and a failed restore, and confirms that nothing marked the user as
 * paid.
 */
package billing

import android.app.Activity
import android.app.Application
import app.billing.AdFlagKeys
import app.database.DatabaseModule
import app.database.Prem
import com.brinotix.database.AppDatabase
import com.brinotix.utranslate.models.PremiumViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.Currency

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BillingManagerTest {
    /**
     * The lazy block starts Koin on first access. tearDown reads the database too, so Koin is
     * started and then stopped in every test, even one that never touched the database.
     */
    private val database: AppDatabase by lazy {
        startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            modules(DatabaseModule.module)
        }.koin.get()
    }

    @After
    fun tearDown() {
        database.close()
        stopKoin()
    }

    @Test
    fun anUnpaidUserStaysUnpaidAndSeesPrices() = runBlocking {
        val events = mutableListOf<BillingEvent>()
        // Does what the app's listeners do: a reported purchase writes the paid row.
        val listener = object : BillingEventListener {
            override fun onBillingEvent(event: BillingEvent, message: String) {
                events += event
                // onBillingEvent is not a suspend function, so runBlocking bridges to the suspend
                // DAO insert.
                if (event == BillingEvent.PURCHASE_COMPLETE) runBlocking { database.purchaseDao().insertPrem(Prem(0, false)) }
            }
        }
        // The provider lambda treats the user as premium only when a stored row has prIdNeeded set
        // to false. With no row, observe() emits null and the flag is false.
        val manager = BillingManager(
            RuntimeEnvironment.getApplication(), AdFlagKeys.adFreeKeys, AdFlagKeys.proKeys,
            { database.purchaseDao().observe().map { it?.prIdNeeded == false } }, listener
        )
        // The connection event is already recorded when the constructor returns, so no waiting is
        // needed before this check.
        assertEquals(listOf(BillingEvent.BILLING_CONNECTED), events)

        // The paywall's products carry a price.
        val products = manager.productsFlow.value
        val main = products.oneTimeProducts.first { it.productId == "disable_ads" }
        // single() fails unless the pro subscription has exactly one base plan.
        assertEquals("sub-annual", products.subscriptions.first { it.productId == "pro_version" }.basePlans.single().basePlanId)
        val viewModel = PremiumViewModel()
        viewModel.addOneTimePaymentWithTag(PremiumViewModel.MAIN_TAG, main)
        viewModel.setCurrentOffer(PremiumViewModel.MAIN_TAG)
        assertEquals("disable_ads", viewModel.productId)
        val symbol = Currency.getInstance(main.currencyCode).symbol
        // The price is priceMicros divided by 1_000_000.0, then a space and the currency symbol.
        // For example, 4_990_000 micros in USD gives "4.99 $" when the default locale is US.
        assertEquals("${main.priceMicros / 1_000_000.0} $symbol", viewModel.getPriceByTag(PremiumViewModel.MAIN_TAG, RuntimeEnvironment.getApplication()))

        // A launched purchase ends cancelled, and a restore finds nothing.
        manager.launchBillingFlow(Robolectric.buildActivity(Activity::class.java).setup().get(), viewModel.productId, viewModel.offerToken)
        // The restore callback stores its result here, and the check below accepts any outcome
        // except Success.
        var restored: BillingResult? = null
        manager.restorePurchases { restored = it }
        assertNotEquals(BillingResult.Success, restored)
        // The event list holds no PURCHASE_COMPLETE, so the listener never inserted the paid row.
        assertEquals(listOf(BillingEvent.BILLING_CONNECTED, BillingEvent.PURCHASE_CANCELLED), events)

        // Prem() stands in when no row is stored, so either case must report prIdNeeded as true.
        assertEquals(true, (database.purchaseDao().observe().first() ?: Prem()).prIdNeeded)
        // isPremiumFlowProvider is the lambda passed to the constructor; !! asserts that the
        // manager kept it.
        assertFalse(manager.isPremiumFlowProvider!!().first())
        manager.release()
    }
}
