/*
 * Starts the app as a launcher would and opens the text translator for a test, then takes all of
 * it down again. openTranslator must run before activity, nav or screen are read, because they all
 * go through the controller it sets. Before the activity is built, the translation server's url
 * and a loopback ads url are handed to the app through system properties. close undoes those
 * properties, the activity, the night mode and Koin, so the next test starts from the same state.
 */
package com.brinotix.utranslate.ui.fragments

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.translate.AppPreferences
import app.utils.AppUtils
import com.brinotix.utranslate.App
import com.brinotix.utranslate.R
import com.brinotix.utranslate.runUntil
import com.brinotix.utranslate.ui.MainActivity
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import translation.server.TranslationServer
import java.util.concurrent.TimeUnit

/** Test host: the app started as a launcher does (onboarding done), then the text translator opened from the menu. */
class TranslatorHost {
    /**
     * The server starts when the host is built, so it is already running when openTranslator hands
     * its url to the app.
     */
    private val server = TranslationServer.start()
    private var controller: ActivityController<MainActivity>? = null
    /**
     * Throws until openTranslator has set the controller.
     */
    val activity get() = controller!!.get()
    val nav: NavController get() = NavHostFragment.findNavController(host())

    private fun host() = activity.supportFragmentManager.findFragmentById(R.id.fragment) as NavHostFragment
    @Suppress("UNCHECKED_CAST")
    fun <T : Fragment> screen() = host().childFragmentManager.primaryNavigationFragment as T

    fun openTranslator(): VoiceTranslatorFragment {
        // ServerSocket(0) takes a free port and closes again at once, so the ads url points at a
        // loopback port with nothing listening from this test.
        System.setProperty("ads.api.url", "http://127.0.0.1:${java.net.ServerSocket(0).use { it.localPort }}")
        System.setProperty(AppUtils.TRANSLATE_URL_PROPERTY, server.url)
        // commit writes synchronously, so the onboarding flag is stored before MainActivity
        // starts, and the launch leads to the menu.
        AppPreferences(RuntimeEnvironment.getApplication()).preferences.edit().putBoolean("ONBOARD", true).commit()
        App.showAds = false
        // The device is online: its active network has internet access.
        val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        // setup drives the activity through create, start and resume before navigation is awaited.
        controller = Robolectric.buildActivity(
            MainActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        ).setup()
        runUntil { nav.currentDestination?.id == R.id.menuFragment }
        nav.navigate(R.id.action_menuFragment_to_voiceTranslatorFragment)
        // Navigation runs on the test looper, so the wait covers both the destination change and
        // the fragment reaching resumed.
        runUntil { nav.currentDestination?.id == R.id.voiceTranslatorFragment && screen<Fragment>().isResumed }
        // Advances the paused main looper's clock by 500 ms, so tasks the screen posted with a
        // delay run before the test touches it.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
        return screen()
    }

    fun close() {
        server.stop()
        System.clearProperty("ads.api.url")
        System.clearProperty(AppUtils.TRANSLATE_URL_PROPERTY)
        controller?.pause()?.stop()?.destroy() // AppCompat keeps live activities in a static list
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        // Each app start starts Koin; stopping it here lets the next test's start succeed.
        stopKoin()
    }
}
