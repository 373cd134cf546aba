package com.brinotix.utranslate.floating_translate

import android.app.ActivityManager
import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.os.Looper
import android.view.WindowManager
import app.database.DatabaseModule
import com.brinotix.utranslate.R
import features.FeatureModule
import injection.AppModule
import org.junit.After
import org.junit.Assert.assertEquals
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
        shadowOf(activityManager).setServices(listOf(ActivityManager.RunningServiceInfo().apply {
            service = ComponentName(app, TranslateService::class.java)
        }))

        val service = Robolectric.buildService(TranslateService::class.java).create().startCommand(0, 1).get()

        // The overlay is built on the main thread once the theme flow has been read off it.
        val windowManager = app.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val views = { (shadowOf(windowManager) as ShadowWindowManagerImpl).views }
        val deadline = System.currentTimeMillis() + 10_000
        while (views().isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        assertEquals(listOf(service.binding.root), views())
        val params = service.binding.root.layoutParams as WindowManager.LayoutParams
        assertEquals(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, params.type)

        val shadowService = shadowOf(service)
        assertEquals(1, shadowService.lastForegroundNotificationId)
        val notification = shadowOf(shadowService.lastForegroundNotification)
        assertEquals(app.getString(R.string.screen_capture), notification.contentTitle)
        assertTrue(!shadowService.isForegroundStopped)
    }
}
