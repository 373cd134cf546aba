/*
 * Starts the real App through MainActivity's launcher intent and checks three things. On a first
 * start the splash screen hands over to onboarding. A locale stored in preferences is applied to
 * the activity. Inserting a purchase row turns the static App.showAds flag on. Every controller
 * built is recorded so tearDown can destroy it, and then Koin is stopped.
 */
package com.brinotix.utranslate

import android.content.Intent
import androidx.navigation.Navigation
import app.database.Prem
import com.brinotix.database.AppDatabase
import com.brinotix.utranslate.ui.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    /**
     * Builds the controller without driving it, so each test chooses how far through the lifecycle
     * to go.
     */
    private fun launcher() = Robolectric.buildActivity(
        MainActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
    )

    private val started = mutableListOf<ActivityController<MainActivity>>()

    /**
     * Records the controller before setup, so tearDown still destroys it if setup throws.
     */
    private fun launch() = launcher().also { started += it }.setup().get()

    @After
    fun tearDown() {
        started.forEach { it.pause().stop().destroy() } // AppCompat keeps live activities in a static list
        stopKoin()
    }

    @Test
    fun theLauncherStartShowsTheSplashThenOnboarding() {
        // No @Config application override is set, so Robolectric creates the manifest's App class.
        assertTrue(RuntimeEnvironment.getApplication() is App)
        // The activity is created and started but not resumed, so the first destination is read
        // before the main looper runs.
        val controller = launcher().also { started += it }.create().start()
        val navController = Navigation.findNavController(controller.get(), R.id.fragment)
        assertEquals(R.id.splashFragment, navController.currentDestination?.id)
        controller.resume()
        // Three seconds of main-looper time carry the app past the splash screen to onboarding.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        assertEquals(R.id.onBoardFragment, navController.currentDestination?.id)
    }

    @Test
    fun theStoredLocaleIsApplied() {
        // The locale is written to the "Locale" preferences (mode 0 is MODE_PRIVATE) before
        // launch, so the activity reads it when it starts.
        RuntimeEnvironment.getApplication().getSharedPreferences("Locale", 0).edit()
            .putString("current_locale", "de").commit()
        val activity = launch()
        assertEquals("de", activity.resources.configuration.locales[0].language)
    }

    @Test
    fun onlyAPurchasedRowTurnsThePaidStateOn() {
        // The flag is static: start from unpaid, as a new process does.
        App.showAds = false
        // The row goes through the app's own database, taken from the Koin context that App
        // started.
        runBlocking { GlobalContext.get().get<AppDatabase>().purchaseDao().insertPrem(Prem(1, false)) }
        // The flag is changed off the test thread, so the test polls in real time for up to five
        // seconds, checking every 20 ms.
        val deadline = System.currentTimeMillis() + 5000
        while (!App.showAds && System.currentTimeMillis() < deadline) Thread.sleep(20)
        assertTrue(App.showAds)
    }
}
