/*
 * Walks the paywall that the menu drawer opens for a user without a purchase. MainActivity is
 * launched with onboarding marked done, ads off, and the ad config URL pointing at a closed port.
 * Once the menu shows, the drawer header entry opens PremDialog. Buy, restore and close are then
 * tapped in turn, checked through the purchase table, a toast, a stored date and the dialogs still
 * showing.
 */
package app.premium

import app.translate.AppPreferences
import android.content.Intent
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.brinotix.database.AppDatabase
import com.brinotix.utranslate.App
import com.brinotix.utranslate.R
import com.brinotix.utranslate.runUntil
import com.brinotix.utranslate.ui.MainActivity
import com.brinotix.utranslate.ui.fragments.MenuFragment
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.TimeUnit

/** The paywall from the drawer's premium entry: buy and restore through the billing stand-in, then close via the daily sale. */
@RunWith(RobolectricTestRunner::class)
class PremDialogTest {
    /**
     * Assigned inside the test and torn down in tearDown.
     */
    private lateinit var controller: ActivityController<MainActivity>

    @After
    fun tearDown() {
        System.clearProperty("ads.api.url")
        controller.pause().stop().destroy()
        stopKoin()
    }

    @Test
    fun anUnpaidUsersPremiumEntryOpensThePaywallWhereNothingIsBought() {
        // Port 0 yields a free port that is closed again at once, so the ads fetch has nowhere to
        // connect.
        System.setProperty("ads.api.url", "http://127.0.0.1:${java.net.ServerSocket(0).use { it.localPort }}")
        val app = RuntimeEnvironment.getApplication()
        // With ONBOARD stored as true, start-up goes to the menu.
        AppPreferences(app).preferences.edit().putBoolean("ONBOARD", true).commit()
        App.showAds = false
        controller = Robolectric.buildActivity(MainActivity::class.java,
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup()
        val host = controller.get().supportFragmentManager.findFragmentById(R.id.fragment) as NavHostFragment
        runUntil { host.navController.currentDestination?.id == R.id.menuFragment }
        // Moves the looper clock 1.5 s forward, so tasks posted with a delay during start-up have
        // run before the drawer is used.
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS)
        val menu = host.childFragmentManager.primaryNavigationFragment as MenuFragment

        // The gate: the drawer's premium entry opens the paywall for an unpaid user.
        menu.binding.navigationView.getHeaderView(0)!!.findViewById<View>(R.id.header_scrol_view_6)!!.performClick()
        runUntil { ShadowDialog.getLatestDialog() is PremDialog }
        val dialog = ShadowDialog.getLatestDialog() as PremDialog
        // The paywall records that it was opened from the drawer entry.
        assertEquals(PremiumOption.BURGER, PremDialog.paywallScreen)
        // The price is filled in after the dialog shows; a digit in the text means it has arrived.
        runUntil { dialog.binding.priceText.text.any { it.isDigit() } }
        assertTrue(dialog.binding.priceText.text.toString(), dialog.binding.priceText.text.any { it.isDigit() })

        // Buy: the stand-in cancels the purchase, so no paid row is written.
        dialog.binding.animationView.performClick()
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
        val prem = runBlocking { GlobalContext.get().get<AppDatabase>().purchaseDao().observe().first() }
        // assertNotEquals(false, …) passes both for a missing row (null) and for one still marked
        // true; only a stored false would mean a purchase.
        assertNotEquals(false, prem?.prIdNeeded)
        // showAds was set to false before launch and must still be false after the purchase fails.
        assertFalse(App.showAds)
        assertTrue(dialog.isShowing)

        // Restore finds nothing.
        dialog.binding.secondaryText.performClick()
        // Restore answers with a toast, so the test waits until one appears.
        runUntil { ShadowToast.getLatestToast() != null }
        assertEquals(app.getString(R.string.purchase_not_found), ShadowToast.getTextOfLatestToast())

        // The first close of the day shows the sale dialog; closing that closes both.
        dialog.binding.imageView.performClick()
        // The sale dialog opens on top, and the paywall is still showing.
        runUntil { ShadowDialog.getLatestDialog() is DialogSale }
        val sale = ShadowDialog.getLatestDialog() as DialogSale
        assertTrue(dialog.isShowing)
        // The close stores today's date as yyyyMMdd under last_date in the dialog's preferences.
        assertEquals(SimpleDateFormat("yyyyMMdd").format(Date()), dialog.sharedPreferences.getString("last_date", ""))
        sale.binding.closeButton.performClick()
        // Runs the dismissals queued by the sale dialog's close button.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS)
        assertFalse(sale.isShowing)
        // Closing the sale dialog also closed the paywall under it.
        assertFalse(dialog.isShowing)
    }
}
