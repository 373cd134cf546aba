/*
 * Tests the floating translate service under a plain Application, starting Koin in each test with
 * the database, app, feature and service modules. Robolectric lists no running services by itself,
 * so each test sets the running-service list and keeps it in step as the service stops and
 * restarts. The first test waits for the overlay view to reach the WindowManager and checks its
 * window type and the foreground notification. The second test seeds English and Spanish and runs
 * voice input through ServiceVoiceActivity. It then checks that the window leaves while the app is
 * in front and comes back with the phrase and its translation once the app leaves the front. Both
 * tests poll the main looper with short sleeps, because part of the work runs on other threads.
 */
package com.brinotix.utranslate.floating_translate

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.speech.RecognizerIntent
import androidx.lifecycle.ProcessLifecycleOwner
import app.billing.VisibilityObserver
import app.database.FirstSelectedLang
import app.database.SecondSelectedLang
import app.utils.AppUtils
import com.brinotix.database.AppDatabase
import kotlinx.coroutines.runBlocking
import org.koin.core.context.GlobalContext
import translation.server.TranslationServer
import android.os.Looper
import android.view.WindowManager
import app.database.DatabaseModule
import com.brinotix.utranslate.R
import features.FeatureModule
import injection.AppModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowWindowManagerImpl
import services.ServiceModule

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TranslateServiceTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        // Each test starts its own Koin context, so it must be stopped before the next test starts
        // another.
        stopKoin()
    }

    @Test
    fun startedServiceGoesForegroundAndShowsTheOverlay() {
        startKoin {
            androidContext(app)
            modules(listOf(DatabaseModule.module, AppModule.module, FeatureModule.module, ServiceModule.module))
        }
        // A started service is listed among the process's running services, as on a device.
        val activityManager = app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // setServices replaces what ActivityManager reports as running; here the list holds only
        // TranslateService.
        shadowOf(activityManager).setServices(listOf(ActivityManager.RunningServiceInfo().apply {
            service = ComponentName(app, TranslateService::class.java)
        }))

        // startCommand(0, 1) delivers onStartCommand with no flags and start id 1.
        val service = Robolectric.buildService(TranslateService::class.java).create().startCommand(0, 1).get()

        // The overlay is built on the main thread once the theme flow has been read off it.
        val windowManager = app.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // A lambda, so each poll reads the shadow's current list of added views.
        val views = { (shadowOf(windowManager) as ShadowWindowManagerImpl).views }
        val deadline = System.currentTimeMillis() + 10_000
        // idle() runs the queued main-thread tasks, and the sleep gives background work time to
        // post more, for up to ten seconds.
        while (views().isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        // Exactly one view is attached, and it is the service's own binding root.
        assertEquals(listOf(service.binding.root), views())
        val params = service.binding.root.layoutParams as WindowManager.LayoutParams
        assertEquals(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, params.type)

        val shadowService = shadowOf(service)
        // The service must have called startForeground with notification id 1.
        assertEquals(1, shadowService.lastForegroundNotificationId)
        val notification = shadowOf(shadowService.lastForegroundNotification)
        assertEquals(app.getString(R.string.screen_capture), notification.contentTitle)
        assertTrue(!shadowService.isForegroundStopped)
    }

    @Test
    fun afterVoiceInputInTheAppTheWindowComesBackWithTheTranslation() {
        // This server belongs to this test only; the finally block stops it and clears the
        // property even when an assertion fails.
        val translation = TranslationServer.start()
        System.setProperty(AppUtils.TRANSLATE_URL_PROPERTY, translation.url)
        try {
            startKoin {
                androidContext(app)
                modules(listOf(DatabaseModule.module, AppModule.module, FeatureModule.module, ServiceModule.module))
            }
            val dao = GlobalContext.get().get<AppDatabase>().favoriteDao()
            runBlocking {
                // The first and second languages are seeded before the service starts, so the
                // translation runs from English to Spanish.
                dao.insertFirstLang(FirstSelectedLang(0, "en"))
                dao.insertSecondLang(SecondSelectedLang(0, "es"))
            }
            TranslateService.setup(app)
            val activityManager = shadowOf(app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager)
            val running = listOf(ActivityManager.RunningServiceInfo().apply { service = ComponentName(app, TranslateService::class.java) })
            activityManager.setServices(running)
            // The first start uses start id 1.
            val first = Robolectric.buildService(TranslateService::class.java).create().startCommand(0, 1)
            idleUntil { first.get().isWindowShown() }

            // The window's microphone opens the voice input in the app; the user says a phrase.
            first.get().binding.adChoicesImage.performClick()
            // nextStartedActivity consumes the intent that the microphone click started, so the
            // voice activity gets that intent's extras.
            val voice = Robolectric.buildActivity(ServiceVoiceActivity::class.java, shadowOf(app).nextStartedActivity).setup()
            // Waits until the voice activity has asked for a result, meaning the recognizer has
            // been launched.
            idleUntil { shadowOf(voice.get()).peekNextStartedActivityForResult() != null }
            val recognizer = shadowOf(voice.get()).nextStartedActivityForResult
            // The recognizer's reply is delivered by hand: RESULT_OK with the spoken phrase in
            // EXTRA_RESULTS.
            shadowOf(voice.get()).receiveResult(recognizer.intent, Activity.RESULT_OK,
                Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, arrayListOf("thank you and good night")))

            // The window goes while the app is in front ...
            var stopped: Intent? = null
            // nextStoppedService consumes the stop request, so also captures it for the assertion
            // below.
            idleUntil { shadowOf(app).nextStoppedService?.also { stopped = it } != null }
            assertEquals(TranslateService::class.java.name, stopped?.component?.className)
            // The stopped instance is destroyed here, since the Robolectric controller does not do
            // that on its own.
            first.destroy()
            val settings = GlobalContext.get().get<AppDatabase>().dictionaryDao()
            // getSettings may return null; the wait ends only when a settings row exists with
            // overlay set to false.
            idleUntil { runBlocking { settings.getSettings()?.overlay == false } }
            // The service no longer appears as running before the app leaves the front.
            activityManager.setServices(emptyList())
            voice.pause().stop().destroy()
            // ... and comes back once the app has left the front (the process observer's stop).
            VisibilityObserver().onStop(ProcessLifecycleOwner.get())
            // peek leaves the start intent queued, so the restart below can take it with
            // nextStartedService.
            idleUntil { shadowOf(app).peekNextStartedService() != null }
            activityManager.setServices(running)
            // Rebuilt from the restart intent with start id 2, so the new instance sees the same
            // extras.
            val again = Robolectric.buildService(TranslateService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 2)
            // The window alone is not enough: the wait also needs the translation text to have
            // arrived.
            idleUntil { again.get().isWindowShown() && again.get().binding.callToActionText.text.isNotEmpty() }
            assertEquals("thank you and good night", again.get().binding.inputField.text.toString())
            assertEquals("gracias y buenas noches", again.get().binding.callToActionText.text.toString())
            // The window stays: the overlay setting is on again.
            repeat(50) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
            // After 50 more idle rounds the service must not have called stopSelf.
            assertFalse(shadowOf(again.get()).isStoppedBySelf)
        } finally {
            translation.stop()
            System.clearProperty(AppUtils.TRANSLATE_URL_PROPERTY)
        }
    }

    /**
     * Any exception while reading the binding or the window list is treated as not shown, so
     * callers can poll before the window exists.
     */
    private fun TranslateService.isWindowShown(): Boolean {
        val windowManager = app.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        return runCatching { binding.root in (shadowOf(windowManager) as ShadowWindowManagerImpl).views }.getOrDefault(false)
    }

    /**
     * The same polling pattern as in the first test, with a 20 second limit because this flow
     * crosses activities, service restarts and network calls.
     */
    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }
}
