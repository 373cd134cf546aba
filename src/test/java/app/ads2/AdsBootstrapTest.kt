/*
 * Drives the ads start-up from SupremoBuilder through the config fetch and checks the state it
 * leaves behind. bootstrap points the ads.api.url property at the local server, registers four
 * placements, builds, and pumps the main looper until initialisation has left PROGRESS and an
 * interstitial is preloaded. Three tests then use that state to show an interstitial, render a
 * native ad and pass the rewarded gate. The last test skips bootstrap and points the property at a
 * closed port instead.
 */
package app.ads2

import ads.mediation.AdUnitType
import ads.mediation.ConsentStatus
import ads.mediation.InitState
import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.api.AdConfigServer
import app.logging.LoggerConfig
import com.brinotix.utranslate.R
import com.tordazo.supremo.supremo.units.native_ad.NativeAdUnitView
import mediation.AdsSettings
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The ads start-up as MainActivity runs it, against a config server on this machine. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdsBootstrapTest {
    /**
     * JUnit builds a new instance for each test, so each test gets its own server, which tearDown
     * stops.
     */
    private val server = AdConfigServer.start()

    @After
    fun tearDown() {
        server.stop()
        // Cleared so that a later test does not reach a stopped server through a leftover
        // property.
        System.clearProperty("ads.api.url")
    }

    private fun bootstrap(): FragmentActivity {
        // Must be set before build(): as the last test shows, the config fetch goes to whatever
        // URL this property holds.
        System.setProperty("ads.api.url", server.url)
        AdManager.appId = "test-app"
        // setup() takes the activity through create, start and resume, so the ads code gets a
        // resumed activity.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

        SupremoBuilder(activity).apply {
            addPlacements(AdUnitType.INTERSTITIAL, "Translator2_Interother_1682060519648", "<AD_UNIT_ID_1>")
            addPlacements(AdUnitType.REWARD_INTER, "Translator2_RewardInter_1682060561906", "<AD_UNIT_ID_4>")
            addPlacements(AdUnitType.NATIVE, "Translator2_NativeOnboarding_1685538543882", "<AD_UNIT_ID_6>")
            addPlacements(AdUnitType.OPEN, "Translator2_Openads_1682060578426", "<AD_UNIT_ID_11>")
            AdsSettings.loggerConfig = LoggerConfig(true, 2)
            config.blockedActivities.addAll(arrayOf("IronSourceActivity"))
            build()
        }
        // build() sets PROGRESS at once; the fetch's answer moves it on.
        runMainUntil {
            // Waits for the preload too, keyed by the interstitial type's testAdUnitId, so the
            // tests can show an interstitial without loading one first.
            AdManager.initState.value != InitState.PROGRESS &&
                SupremoImp.SupremoProvider.getSupremoData().interstitialAds[AdUnitType.INTERSTITIAL.testAdUnitId] != null
        }
        return activity
    }

    private fun runMainUntil(done: () -> Boolean) {
        // Polls for at most 10 s and returns without failing, so a timeout shows up in the
        // caller's assertions. Each round drains the main looper, then sleeps 20 ms so the fetch
        // on other threads can move on.
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline && !done()) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun bootstrapFetchesTheConfigAndPreloadsTheInterstitial() {
        bootstrap()

        assertEquals(InitState.DONE, AdManager.initState.value)
        assertTrue(AdManager.isInitialized)
        // The server's answer replaced the placements, and the interstitial preload used its id.
        val units = SupremoImp.instance.supremoData.units
        // listOf equality also checks order, so the keys must come back in exactly this sequence.
        assertEquals(
            listOf(
                "Translator2_Interother_1682060519648",
                "Translator2_RewardInter_1682060561906",
                "Translator2_NativeOnboarding_1685538543882",
                "Translator2_Openads_1682060578426"
            ),
            units.map { it.key }
        )
        assertNotNull(SupremoImp.SupremoProvider.getSupremoData().interstitialAds[AdUnitType.INTERSTITIAL.testAdUnitId])
    }

    @Test
    fun placementInterstitialShowsAfterConsent() {
        val activity = bootstrap()
        var shown: Boolean? = null

        // The callback gets whether the interstitial was shown; runMainUntil waits until it has
        // been called.
        AdManager.INSTANCE.checkWithTimeout(activity, "Translator2_Interother_1682060519648", -1L) {
            shown = it
        }
        runMainUntil { shown != null }

        assertEquals(true, shown)
        // The check also ran the consent step, which leaves the status at CAN_REQUEST_AD.
        assertEquals(ConsentStatus.CAN_REQUEST_AD, SupremoImp.instance.consentManager.statusFlow.value)
    }

    @Test
    fun onboardingNativeAdIsRenderedInItsHolder() {
        val activity = bootstrap()
        val holder = NativeAdUnitView(activity)
        activity.setContentView(holder)

        holder.s({ }, "Translator2_NativeOnboarding_1685538543882")
        // The holder turning VISIBLE marks the ad as rendered; the headline view inside it is then
        // read.
        runMainUntil { holder.visibility == View.VISIBLE }

        assertEquals(View.VISIBLE, holder.visibility)
        assertEquals("Ad", holder.findViewById<TextView>(R.id.nativeAdAssetsAdHeadline)?.text.toString())
    }

    @Test
    fun rewardedGateReportsTheEarnedReward() {
        val activity = bootstrap()
        var result: Pair<Boolean, Boolean>? = null

        // The callback gets two flags, named reward and inter; the expected pair is a reward and
        // no interstitial.
        AdManager.checkConsentResult(activity) { reward, inter -> result = reward to inter }
        runMainUntil { result != null }

        assertEquals(true to false, result)
    }

    @Test
    fun unreachableConfigServerEndsInException() {
        // Binding to port 0 picks a free port, and closing the socket at once leaves nothing
        // listening there, so the fetch cannot connect.
        val closedPort = java.net.ServerSocket(0).use { it.localPort }
        System.setProperty("ads.api.url", "http://127.0.0.1:$closedPort")
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

        SupremoBuilder(activity).apply {
            addPlacements(AdUnitType.INTERSTITIAL, "Translator2_Interother_1682060519648", "<AD_UNIT_ID_1>")
            build()
        }
        // Only PROGRESS is waited out here, as a failed fetch leaves no preload to wait for.
        runMainUntil { AdManager.initState.value != InitState.PROGRESS }

        assertEquals(InitState.EXCEPTION, AdManager.initState.value)
        assertFalse(AdManager.isInitialized)
    }
}
