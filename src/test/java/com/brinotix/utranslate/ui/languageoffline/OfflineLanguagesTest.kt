/*
 * Checks the offline languages screen reached from the menu drawer, and the translator's offline
 * toggle for a user who has not paid. startToMenu launches MainActivity with onboarding done,
 * resets the static click guard and waits on the menu. openOfflineScreen sets the free space that
 * StatFs reports for the data directory, opens the screen from the drawer header and waits until
 * the first row is downloaded. rowOf scrolls a row into view before taking its view holder. The
 * tests cover a download followed by choosing the app language, a refusal for lack of space that
 * must not leave the row downloading, a lower-case search, and the paywall.
 */
package com.brinotix.utranslate.ui.languageoffline

import android.content.Intent
import android.os.Environment
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.preference.PreferenceManager
import app.ext.ClickDebouncer
import app.premium.PremDialog
import app.premium.PremiumOption
import app.translate.AppPreferences
import app.translate.ui.DownloadState
import app.translate.ui.LanguageViewModel
import com.brinotix.utranslate.App
import com.brinotix.utranslate.R
import com.brinotix.utranslate.runUntil
import com.brinotix.utranslate.ui.MainActivity
import com.brinotix.utranslate.ui.fragments.MenuFragment
import com.brinotix.utranslate.ui.fragments.VoiceTranslatorFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowStatFs
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.concurrent.TimeUnit

/** The drawer's offline languages screen (list, download, app language) and the offline-mode toggle. */
@RunWith(RobolectricTestRunner::class)
class OfflineLanguagesTest {
    private lateinit var controller: ActivityController<MainActivity>
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * nav, host and screen all read the controller, so they only work after startToMenu has run.
     */
    private val nav get() = NavHostFragment.findNavController(host())
    private fun host() = controller.get().supportFragmentManager.findFragmentById(R.id.fragment) as NavHostFragment
    @Suppress("UNCHECKED_CAST")
    private fun <T : Fragment> screen() = host().childFragmentManager.primaryNavigationFragment as T

    @Before
    fun startToMenu() {
        System.setProperty("ads.api.url", "http://127.0.0.1:${java.net.ServerSocket(0).use { it.localPort }}")
        AppPreferences(app).preferences.edit().putBoolean("ONBOARD", true).commit()
        App.showAds = false // unpaid
        ClickDebouncer.lastClickTime = 0 // a static guard; each test's clock starts afresh
        controller = Robolectric.buildActivity(
            MainActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        ).setup()
        runUntil { nav.currentDestination?.id == R.id.menuFragment }
        // Advances the main looper's clock so tasks the menu posted with a delay run before a test
        // starts.
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS)
    }

    @After
    fun tearDown() {
        System.clearProperty("ads.api.url")
        controller.pause().stop().destroy()
        // The night mode is static and outlives the activity, so it is reset for the next test.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        stopKoin()
    }

    private fun openOfflineScreen(freeBlocks: Int): OfflineFragment.LanguageAdapter {
        // With 100_000 blocks of 4 KB, about 400 MB is free, which passes the size rule; the same
        // count is passed as total, free and available blocks.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), freeBlocks, freeBlocks, freeBlocks) // 4 KB blocks
        // The version view in the drawer header opens the offline screen.
        screen<MenuFragment>().binding.navigationView.getHeaderView(0)!!.findViewById<View>(R.id.version)!!.performClick()
        runUntil { (host().childFragmentManager.primaryNavigationFragment as? OfflineFragment)?.isResumed == true }
        val adapter = screen<OfflineFragment>().binding!!.recyclerView.adapter as OfflineFragment.LanguageAdapter
        // Rows load asynchronously; once the first row reports DOWNLOADED, the list and its
        // statuses are in place.
        runUntil { adapter.items.firstOrNull()?.status == DownloadState.DOWNLOADED }
        return adapter
    }

    /** The bound row of [code], scrolled into view. */
    private fun rowOf(code: String, adapter: OfflineFragment.LanguageAdapter): OfflineFragment.LanguageViewHolder {
        val list = screen<OfflineFragment>().binding!!.recyclerView
        // indexOfFirst returns -1 for an unknown code, so the code must be in the list.
        val position = adapter.items.indexOfFirst { it.code == code }
        list.scrollToPosition(position)
        // The scroll only requests a layout; idling the looper lets RecyclerView lay out and bind
        // the row before it is looked up.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        return list.findViewHolderForAdapterPosition(position) as OfflineFragment.LanguageViewHolder
    }

    private fun clickRow(code: String, adapter: OfflineFragment.LanguageAdapter) {
        rowOf(code, adapter).itemView.performClick()
    }

    @Test
    fun aModelIsDownloadedAndThenChosenAsTheAppLanguage() {
        val adapter = openOfflineScreen(freeBlocks = 100_000)
        // English ships with the translator, so it is listed first as downloaded; Spanish is not.
        assertEquals("en", adapter.items[0].code)
        assertFalse(adapter.items.first { it.code == "es" }.status == DownloadState.DOWNLOADED)

        clickRow("es", adapter)
        runUntil { adapter.items.first { it.code == "es" }.status == DownloadState.DOWNLOADED }
        assertEquals(DownloadState.DOWNLOADED, adapter.items.first { it.code == "es" }.status)
        // A finished download is expected to leave an entry named after the code under
        // translate_models in the app's files directory.
        assertTrue(File(app.filesDir, "translate_models/es").exists())

        ShadowLooper.idleMainLooper(2100, TimeUnit.MILLISECONDS) // past the click guard
        // A second click on a downloaded row chooses it as the app language instead of downloading
        // again.
        clickRow("es", adapter)
        // The default "non" makes a missing value fail the check.
        assertEquals("es", app.getSharedPreferences("Locale", 0).getString("current_locale", "non"))
        // The chosen language's mark is not the one that a language still to download shows.
        assertEquals(R.drawable.pngegg_48_3, iconOf("es", adapter))
        assertNotEquals(R.drawable.pngegg_48_3, iconOf("fr", adapter))
    }

    private fun iconOf(code: String, adapter: OfflineFragment.LanguageAdapter) =
        shadowOf(rowOf(code, adapter).statusIcon.drawable).createdFromResId

    @Test
    fun withoutRoomForAModelNothingIsDownloaded() {
        val adapter = openOfflineScreen(freeBlocks = 100) // 0.4 MB, the rule wants more than 110 MB
        clickRow("fr", adapter)
        // The refusal is posted, so the looper is advanced before the toast is read.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
        assertEquals(app.getString(R.string.download_no_space_left), ShadowToast.getTextOfLatestToast())
        assertFalse(File(app.filesDir, "translate_models/fr").exists())
        assertFalse(adapter.items.first { it.code == "fr" }.status == DownloadState.DOWNLOADED)

        // Opened again, the refused language is not shown as still downloading.
        nav.navigateUp()
        runUntil { (host().childFragmentManager.primaryNavigationFragment as? MenuFragment)?.isResumed == true }
        val reopened = openOfflineScreen(freeBlocks = 100)
        // With the fragment as owner, ViewModelProvider returns the fragment-scoped
        // LanguageViewModel; the wait is on its languages being published before the row status is
        // read.
        val viewModel = ViewModelProvider(screen<OfflineFragment>())[LanguageViewModel::class.java]
        runUntil { viewModel.languages.value != null }
        // The refused language is expected to be ABSENT, not in a downloading state.
        assertEquals(DownloadState.ABSENT, reopened.items.first { it.code == "fr" }.status)
    }

    @Test
    fun aLowerCaseSearchFindsSpanishAndClearingItKeepsTheDownloadedStatus() {
        val adapter = openOfflineScreen(freeBlocks = 100_000)
        val binding = screen<OfflineFragment>().binding!!
        binding.btnSearch.performClick()
        // With submit false, setQuery filters on the text alone; the lower-case "spanish" must
        // match only es.
        binding.search.setQuery("spanish", false)
        assertEquals(listOf("es"), adapter.items.map { it.code })

        // Clearing the query brings the full list back and must keep en's downloaded status.
        binding.search.setQuery("", false)
        assertEquals(DownloadState.DOWNLOADED, adapter.items.first { it.code == "en" }.status)
    }

    @Test
    fun theOfflineModeToggleOpensThePaywallForAnUnpaidUser() {
        nav.navigate(R.id.action_menuFragment_to_voiceTranslatorFragment)
        runUntil { (host().childFragmentManager.primaryNavigationFragment as? VoiceTranslatorFragment)?.isResumed == true }
        // flagImage is the offline toggle on the translator screen.
        screen<Fragment>().requireView().findViewById<ImageView>(R.id.flagImage)!!.performClick()
        runUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertTrue(ShadowDialog.getLatestDialog() is PremDialog)
        // paywallScreen is static on PremDialog and is expected to record that the offline option
        // opened the paywall.
        assertEquals(PremiumOption.OFFLINE, PremDialog.paywallScreen)
        // The offline preference stays false, since the user has not paid.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("offline", false))
    }
}
