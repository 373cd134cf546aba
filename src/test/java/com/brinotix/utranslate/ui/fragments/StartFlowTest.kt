/*
 * Runs the app from a launcher intent and follows the start. It covers the first run through the
 * onboarding pages and the paywall step, a later run straight to the menu, each menu grid entry
 * reaching its screen, and the drawer header's controls. launch builds MainActivity unpaid.
 * launchToMenu first marks onboarding as done, waits for the menu and idles past the grid's click
 * debounce. open finds a grid entry by the type of its navigateAction, scrolls to it and clicks
 * it. Before each test the ads URL points at an unused local port, unless a test starts
 * AdConfigServer. tearDown destroys the activity, resets night mode and stops Koin.
 */
package com.brinotix.utranslate.ui.fragments

import android.Manifest
import android.app.ActivityManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import ads.mediation.InitState
import app.ads2.AdManager
import app.api.AdConfigServer
import app.menu.MenuCameraClick
import app.menu.MenuCameraPermissionLambda
import app.menu.MenuConversationClick
import app.menu.MenuGalleryClick
import app.menu.MenuLearningClick
import app.menu.MenuVoiceLambda
import app.premium.PremDialog
import app.premium.PremiumOption
import app.ratedialog.RateDialog
import app.translate.AppPreferences
import app.translate.ThemeManager
import com.brinotix.utranslate.App
import com.brinotix.utranslate.R
import com.brinotix.utranslate.floating_translate.TranslateService
import com.brinotix.utranslate.runUntil
import com.brinotix.utranslate.ui.MainActivity
import com.brinotix.utranslate.ui.fragments.onboarding_paywall.OnboardingPremiumFragment
import com.canhub.cropper.CropImageActivity
import com.karumi.dexter.DexterActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowSettings
import java.util.concurrent.TimeUnit

/** The start as a launcher runs it: splash, onboarding and its paywall step, the menu, its grid and drawer. */
@RunWith(RobolectricTestRunner::class)
class StartFlowTest {
    private lateinit var controller: ActivityController<MainActivity>
    /**
     * These getters are evaluated on each use, because controller is only set once launch has run.
     */
    private val activity get() = controller.get()
    private val prefs get() = AppPreferences(RuntimeEnvironment.getApplication()).preferences
    private val nav: NavController get() = NavHostFragment.findNavController(host())

    private fun host() = activity.supportFragmentManager.findFragmentById(R.id.fragment) as NavHostFragment
    /**
     * primaryNavigationFragment is the destination the nav host currently shows; the cast fails
     * the test if another screen is up.
     */
    private inline fun <reified T : Fragment> screen() = host().childFragmentManager.primaryNavigationFragment as T

    private fun launch(): NavController {
        // Unpaid, as a new install.
        App.showAds = false // unpaid, as a new install
        controller = Robolectric.buildActivity(
            MainActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        ).setup()
        return nav
    }

    private fun launchToMenu(): MenuFragment {
        prefs.edit().putBoolean("ONBOARD", true).commit()
        launch()
        runUntil { nav.currentDestination?.id == R.id.menuFragment }
        assertEquals(R.id.menuFragment, nav.currentDestination?.id)
        // Past the grid's click debounce.
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS) // past the grid's click debounce
        return screen()
    }

    /** Clicks the menu grid's entry that runs action. */
    private fun open(action: Class<*>) {
        val menu = screen<MenuFragment>()
        // Entries that are not MenuFragment.Item give null and never match. With no match the
        // index is -1, there is no holder there, and the cast below fails.
        val index = menu.itemsList.indexOfFirst { action.isInstance((it as? MenuFragment.Item)?.navigateAction) }
        // Scrolling brings the entry's holder into the laid-out range, and the short idle lets
        // that layout happen.
        menu.binding.recyclerView.scrollToPosition(index)
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        (menu.binding.recyclerView.findViewHolderForAdapterPosition(index) as MenuFragment.MenuItemViewHolder)
            .container.performClick()
    }

    @Before
    fun noAdsConfigServer() {
        // Opening port 0 and closing it yields a free port where no ads config server answers.
        System.setProperty("ads.api.url", "http://127.0.0.1:${java.net.ServerSocket(0).use { it.localPort }}")
    }

    @After
    fun tearDown() {
        System.clearProperty("ads.api.url")
        controller.pause().stop().destroy() // AppCompat keeps live activities in a static list
        // Night mode is set process-wide in AppCompatDelegate, so the change made by the toggle
        // test is undone for later tests.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        stopKoin()
    }

    @Test
    fun firstRunGoesThroughOnboardingAndItsPaywallStepToTheMenu() {
        launch()
        runUntil { nav.currentDestination?.id == R.id.onBoardFragment }
        val onBoard = screen<OnBoardFragment>()
        // Clicks next on every page but the last, checking that the pager moves one page each
        // time. With three pages that means two clicks, landing on pages 1 and 2.
        for (page in 1 until onBoard.pagerAdapter.pages.size) {
            onBoard.binding.nextButton.performClick()
            runUntil { onBoard.binding.viewPager.currentItem == page }
            assertEquals(page, onBoard.binding.viewPager.currentItem)
        }
        // The flag is still unset on the last page; only the click that leaves onboarding writes
        // it.
        assertFalse(prefs.getBoolean("ONBOARD", false))
        onBoard.binding.nextButton.performClick()
        runUntil { host().childFragmentManager.primaryNavigationFragment is OnboardingPremiumFragment }
        assertEquals(R.id.onboardingPremiumFragment, nav.currentDestination?.id)
        assertTrue(prefs.getBoolean("ONBOARD", false))

        // Closing the paywall step goes on to the menu.
        screen<OnboardingPremiumFragment>().binding.closeButton.performClick()
        runUntil { nav.currentDestination?.id == R.id.menuFragment }
        assertEquals(R.id.menuFragment, nav.currentDestination?.id)
    }

    @Test
    fun aLaterRunGoesStraightToTheMenu() {
        launchToMenu()
        assertFalse(nav.popBackStack()) // nothing under it: the splash is gone
    }

    @Test
    fun eachGridEntryReachesItsScreen() {
        launchToMenu()
        // check defaults to the current destination id. After each entry, the menu is popped back
        // to and the debounce idled out, so the next click is taken.
        fun reaches(action: Class<*>, destination: Int, check: () -> Int? = { nav.currentDestination?.id }) {
            open(action)
            runUntil { check() == destination }
            assertEquals(action.simpleName, destination, check())
            nav.popBackStack(R.id.menuFragment, false)
            runUntil { nav.currentDestination?.id == R.id.menuFragment }
            ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS)
        }
        reaches(MenuVoiceLambda::class.java, R.id.voiceTranslatorFragment)
        reaches(MenuConversationClick::class.java, R.id.navigation_converstation)
        // The learning entry lands inside a nested graph, so its check reads the parent graph's
        // id.
        reaches(MenuLearningClick::class.java, R.id.navigation_learning) { nav.currentDestination?.parent?.id }

        // Photo by camera first asks for the camera (Dexter's request screen), which the user allows. It,
        // the gallery and object translation then meet the rewarded gate: with no ad engine it earns
        // nothing, so the paywall opens for that entry.
        val app = shadowOf(RuntimeEnvironment.getApplication())
        open(MenuCameraPermissionLambda::class.java)
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        val request = app.nextStartedActivity
        assertEquals(DexterActivity::class.java.name, request?.component?.className)
        app.grantPermissions(Manifest.permission.CAMERA)
        // Setting up DexterActivity with the captured request runs it with CAMERA now granted.
        Robolectric.buildActivity(DexterActivity::class.java, request).setup()
        // The null action stands for the camera entry, which was already clicked above, so its
        // paywall is only awaited. paywallScreen records which option opened the paywall.
        for ((action, option) in listOf(null to PremiumOption.CAMERA, MenuGalleryClick::class.java to PremiumOption.GALLERY,
                MenuCameraClick::class.java to PremiumOption.OBJECT)) {
            action?.let { open(it) }
            runUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
            assertTrue(ShadowDialog.getLatestDialog() is PremDialog)
            assertEquals(option, PremDialog.paywallScreen)
            ShadowDialog.getLatestDialog().dismiss()
            // Reset so that getLatestDialog in the next round cannot return this dismissed dialog.
            ShadowDialog.reset()
        }
    }

    @Test
    fun withTheAdConfigServerTheRewardedAdOpensTheCropperAndTheObjectScreen() {
        val server = AdConfigServer.start()
        // Replaces the unused-port URL set before the test with the running config server's URL.
        System.setProperty("ads.api.url", server.url)
        val menu = launchToMenu()
        // Waits for AdManager to finish initializing against the server before touching
        // ad-dependent entries.
        runUntil { AdManager.initState.value == InitState.DONE }
        assertEquals(InitState.DONE, AdManager.initState.value)
        // The menu's ad cell shows the inline banner.
        val adCell = menu.binding.recyclerView.findViewHolderForAdapterPosition(3)!!.itemView.findViewById<View>(R.id.nateAdHolder)!!
        runUntil { adCell.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, adCell.visibility)

        // An unpaid user earns the reward of the rewarded stand-in: gallery opens the cropper, object the object screen.
        val app = shadowOf(RuntimeEnvironment.getApplication())
        open(MenuGalleryClick::class.java)
        val started = mutableListOf<String?>()
        runUntil {
            // Drains every activity started since the last pass into started, until the cropper
            // appears among them.
            generateSequence { app.nextStartedActivity }.forEach { started += it.component?.className }
            CropImageActivity::class.java.name in started
        }
        assertTrue(started.toString(), CropImageActivity::class.java.name in started)
        app.grantPermissions(Manifest.permission.CAMERA) // allowed on Dexter's request screen
        open(MenuCameraClick::class.java)
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        // Only Dexter's request screens are set up; any other started intents are simply removed
        // from the queue.
        generateSequence { app.nextStartedActivity }.filter { it.component?.className == DexterActivity::class.java.name }
            .forEach { Robolectric.buildActivity(DexterActivity::class.java, it).setup() }
        runUntil { nav.currentDestination?.id == R.id.objectClassificationFragment }
        assertEquals(R.id.objectClassificationFragment, nav.currentDestination?.id)
        server.stop()
    }

    @Test
    fun theDrawerNightModeToggleStoresItsSetting() {
        val menu = launchToMenu()
        val toggle = menu.binding.navigationView.getHeaderView(0).findViewById<SwitchCompat>(R.id.theme)!!
        // The starting state comes from the stored setting or the default, so the test flips
        // whatever it finds.
        val wasOn = toggle.isChecked
        toggle.performClick()
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        // The fallback is the old value, so a missing key also fails the check.
        assertEquals(!wasOn, prefs.getBoolean("KEY_IS_NIGHT_MODE", wasOn))
        // The change must also reach ThemeManager's flow, not only the preferences.
        assertEquals(!wasOn, ThemeManager.nightModeFlow.value)
    }

    @Test
    fun theDrawerRateEntryOpensTheRateDialog() {
        val menu = launchToMenu()
        // Clears earlier dialogs so the dialog checked below comes from this click.
        ShadowDialog.reset()
        menu.binding.navigationView.getHeaderView(0).findViewById<View>(R.id.txtOverlayFunctionName)!!.performClick()
        runUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertTrue(ShadowDialog.getLatestDialog() is RateDialog<*>)
    }

    @Test
    fun theDrawerLinksDoNothingWhenNoAppCanOpenThem() {
        val menu = launchToMenu()
        // With checkActivities on, starting an activity that nothing resolves throws, so these
        // clicks must handle that case and leave the app on the menu.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        val header = menu.binding.navigationView.getHeaderView(0)
        header.findViewById<View>(R.id.txtFunctionName)!!.performClick()
        header.findViewById<View>(R.id.imageView51)!!.performClick()
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        assertEquals(R.id.menuFragment, nav.currentDestination?.id)
    }

    @Test
    fun theDrawerOverlaySwitchTurnsTheFloatingWindowOnAndOff() {
        val menu = launchToMenu()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // Lets the switch proceed as if the overlay permission had been granted.
        ShadowSettings.setCanDrawOverlays(true)
        val toggle = menu.binding.navigationView.getHeaderView(0).findViewById<SwitchCompat>(R.id.show_text)!!
        // The switch is marked pressed during the click, as a finger press leaves it.
        fun tap() { toggle.isPressed = true; toggle.performClick(); toggle.isPressed = false }
        // Reads the overlay flag stored in the dictionary settings row; null means no settings row
        // exists.
        fun overlay() = runBlocking { menu.database.dictionaryDao().getSettings()?.overlay }

        // Cleared so that the next started service can only come from this tap.
        app.clearStartedServices()
        tap()
        runUntil { app.peekNextStartedService() != null }
        assertEquals(TranslateService::class.java.name, app.nextStartedService.component?.className)
        assertEquals(true, overlay())
        // The started service is listed as running, as on a device.
        val activityManager = RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Lists TranslateService among the running services, so the second tap finds it running.
        shadowOf(activityManager).setServices(listOf(ActivityManager.RunningServiceInfo().apply {
            service = ComponentName(RuntimeEnvironment.getApplication(), TranslateService::class.java)
        }))

        tap()
        var stopped: Intent? = null
        // nextStoppedService removes the intent it returns, so stopped keeps the first non-null
        // one.
        runUntil { stopped = stopped ?: app.nextStoppedService; stopped != null }
        assertEquals(TranslateService::class.java.name, stopped?.component?.className)
        assertEquals(false, overlay())
        assertFalse(toggle.isChecked)
    }
}
