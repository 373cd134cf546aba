/*
 * Runs object translation end to end on the launcher-started MainActivity. The test marks
 * onboarding as done, turns ads off, waits for the menu and sets Spanish and German as the two
 * languages. It then navigates to the object screen and feeds it a synthetic frame through the
 * detector's processor on a separate thread. After the detection is confirmed, the test checks the
 * box, presses search and waits for the label. The label's original text and its two deferred
 * translations are checked against the local translation server.
 */
package com.brinotix.mylibraryobject_detection

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import app.translate.AppPreferences
import app.utils.AppUtils
import camera.DetectionViewModel.DetectionState
import com.brinotix.utranslate.App
import com.brinotix.utranslate.R
import com.brinotix.utranslate.runUntil
import com.brinotix.utranslate.ui.MainActivity
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import settings.SettingsStore
import translation.server.TranslationServer
import java.util.concurrent.TimeUnit

/** Object translation: a camera frame, fed to the screen's frame processor, is boxed, labelled and translated. */
@RunWith(RobolectricTestRunner::class)
class ObjectTranslationTest {
    /**
     * A new server starts with each test instance; tearDown stops it.
     */
    private val server = TranslationServer.start()
    /**
     * Nullable so that tearDown can skip the lifecycle calls when the test fails before the
     * activity is built.
     */
    private var controller: ActivityController<MainActivity>? = null

    @After
    fun tearDown() {
        // The activity is torn down in lifecycle order: pause, then stop, then destroy.
        controller?.pause()?.stop()?.destroy()
        server.stop()
        listOf("ads.api.url", AppUtils.TRANSLATE_URL_PROPERTY).forEach { System.clearProperty(it) }
        stopKoin()
    }

    @Test
    fun aRedObjectIsLabelledAndTranslatedIntoBothLanguages() {
        System.setProperty(AppUtils.TRANSLATE_URL_PROPERTY, server.url)
        // ServerSocket(0) binds a free ephemeral port, and use closes it at once, so the ads URL
        // names a local port that is no longer open.
        System.setProperty("ads.api.url", "http://127.0.0.1:${java.net.ServerSocket(0).use { it.localPort }}")
        // With the ONBOARD flag set, the launcher start is expected to reach the menu, which the
        // wait below requires.
        AppPreferences(RuntimeEnvironment.getApplication()).preferences.edit().putBoolean("ONBOARD", true).commit()
        // showAds is a static flag, so it is set explicitly rather than left at whatever an
        // earlier test stored.
        App.showAds = false
        controller = Robolectric.buildActivity(MainActivity::class.java,
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup()
        val host = controller!!.get().supportFragmentManager.findFragmentById(R.id.fragment) as NavHostFragment
        runUntil { host.navController.currentDestination?.id == R.id.menuFragment }
        // The SettingsStore calls are suspend functions, so they run inside runBlocking before the
        // screen opens.
        runBlocking { GlobalContext.get().get<SettingsStore>().run { updateFirstLanguage("es"); setSecondLanguage("de") } }
        // As the menu's object entry navigates once its gate lets the user through.
        host.navController.navigate(R.id.objectClassificationFragment, bundleOf("firstLang" to "es", "secondLang" to "de"))
        runUntil { host.childFragmentManager.primaryNavigationFragment is ObjectDetectionFragment }
        val screen = host.childFragmentManager.primaryNavigationFragment as ObjectDetectionFragment
        // Lets half a second of main-looper time pass so the screen finishes its start-up before a
        // frame arrives.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)

        // A red box on a white table, as the camera hands frames on (Robolectric has no camera preview).
        val frame = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
        // setPixels copies a 100 by 80 block (stride 100) to x 120 and y 90. It covers columns 120
        // to 219 and rows 90 to 169, which is why the expected box is Rect(120, 90, 220, 170) with
        // exclusive right and bottom edges.
        frame.setPixels(IntArray(100 * 80) { Color.rgb(220, 30, 30) }, 0, 100, 120, 90, 100, 80)
        // The !! operators fail fast if the detector or its processor does not exist yet.
        val processor = screen.objectDetector!!.processor!!
        // join blocks until process returns, so any results it posts are waiting on the main
        // looper for runUntil below.
        Thread { processor.process(frame) }.apply { start(); join() } // the camera's frame thread
        runUntil { screen.detectionState == DetectionState.CONFIRMED }
        val model = screen.detectionViewModel!!
        assertEquals(Rect(120, 90, 220, 170), model.pendingSearch!!.boundingBox)

        screen.productSearchButton!!.performClick()
        // runUntil keeps stepping the main looper until the search result is posted.
        runUntil { model.productsLiveData.value != null }
        val label = model.productsLiveData.value!!.first()
        assertEquals("red", label.original)
        // title and subtitleText are awaited values; withTimeout limits the wait for both
        // translations to ten seconds.
        runBlocking { withTimeout(10_000) { assertEquals("rojo" to "rot", label.title.await() to label.subtitleText!!.await()) } }
        assertEquals(DetectionState.SEARCHED, screen.detectionState)
    }
}
