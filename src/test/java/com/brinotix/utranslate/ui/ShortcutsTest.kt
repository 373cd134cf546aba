/*
 * Starts MainActivity with each launcher shortcut action and checks where the start ends up. The
 * voice and conversation actions land on their nav destinations, and the camera action leads to
 * the image cropper activity. setUp runs before each test: it marks onboarding as done so the
 * start goes to the menu, and it points the ads config URL at an unused local port. launch then
 * turns ads off, builds and sets up the activity, and idles the main looper past the splash delay.
 * tearDown destroys the activity, clears the property and stops Koin, so the next test can start a
 * fresh Koin context.
 */
package com.brinotix.utranslate.ui

import app.translate.AppPreferences
import android.Manifest
import android.content.Intent
import androidx.navigation.Navigation
import com.brinotix.utranslate.App
import com.brinotix.utranslate.R
import com.canhub.cropper.CropImageActivity
import com.karumi.dexter.DexterActivity
import org.junit.After
import org.junit.Assert.assertEquals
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
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The launcher shortcuts MenuFragment publishes: MainActivity started with each action reaches its screen. */
@RunWith(RobolectricTestRunner::class)
class ShortcutsTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private var controller: ActivityController<MainActivity>? = null

    private fun launch(action: String): MainActivity {
        App.showAds = false
        // The intent carries only the shortcut action, so MainActivity's handling of that action
        // alone decides the screen.
        controller = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java).setAction(action)).setup()
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS) // past the splash's own delay
        return controller!!.get()
    }

    @Before
    fun setUp() {
        // A ServerSocket on port 0 gets a free port and is closed again at once, so no ads config
        // server answers at this URL.
        System.setProperty("ads.api.url", "http://127.0.0.1:${java.net.ServerSocket(0).use { it.localPort }}")
        AppPreferences(app).preferences.edit().putBoolean("ONBOARD", true).commit()
    }

    @After
    fun tearDown() {
        System.clearProperty("ads.api.url")
        // The controller is still null if a test failed before launch, hence the null-safe chain.
        controller?.pause()?.stop()?.destroy()
        stopKoin()
    }

    @Test
    fun theVoiceShortcutOpensTheTranslator() {
        val activity = launch("com.brinotix.utranslate.voice_translation")
        assertEquals(R.id.voiceTranslatorFragment, Navigation.findNavController(activity, R.id.fragment).currentDestination?.id)
    }

    @Test
    fun theConversationShortcutOpensConversation() {
        val activity = launch("com.brinotix.utranslate.conversation")
        assertEquals(R.id.navigation_converstation, Navigation.findNavController(activity, R.id.fragment).currentDestination?.id)
    }

    @Test
    fun theCameraShortcutOpensTheCropperOnTheCamera() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        launch("com.brinotix.utranslate.camera_translation")
        // Before the cropper, Dexter's request screen may come up, as on a device.
        fun started() = generateSequence { shadowOf(app).nextStartedActivity }.mapNotNull { it.component?.className }.toList()
        var names = started()
        if (DexterActivity::class.java.name in names) {
            // Setting up DexterActivity runs its request with CAMERA already granted above. The
            // activities it leads to are appended to the earlier names, because the first drain
            // emptied the queue.
            Robolectric.buildActivity(DexterActivity::class.java).setup()
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
            names = names + started()
        }
        assertTrue(names.toString(), CropImageActivity::class.java.name in names)
    }
}
