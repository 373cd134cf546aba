package com.brinotix.utranslate

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.ads2.AdManager
import app.api.AdConfigServer
import com.brinotix.utranslate.ui.MainActivity
import network.PushBackendServer
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.model.FrameworkMethod
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.Sandbox
import org.robolectric.shadows.ShadowLooper
import translation.server.TranslationServer
import java.io.File
import java.lang.reflect.Method
import java.util.concurrent.TimeUnit

/**
 * The start command (README): hosts the app as a phone's launcher would start it and writes what the
 * screen shows to target/start/. Not a test: surefire runs it only when asked by name.
 * Optional: -Dstart.action=... and -Dstart.extras=key=value,... for the shortcuts and the floating window.
 */
@RunWith(StartApp.Host::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    /**
     * As the platform does before App.onCreate, installs the manifest's content providers: androidx.startup's
     * InitializationProvider runs the initializers it lists (WorkManager, ProcessLifecycleOwner).
     */
    class Host(testClass: Class<*>) : RobolectricTestRunner(testClass) {
        override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
            val environment = (sandbox as AndroidSandbox).testEnvironment
            val install = environment.javaClass.getMethod("setInstallContentProviders", Boolean::class.java)
            install.invoke(environment, true)
            super.beforeTest(sandbox, method, bootstrappedMethod)
            install.invoke(environment, false)
        }
    }

    companion object {
        private val translation = TranslationServer.start()
        private val push = PushBackendServer.start()
        private val ads = AdConfigServer.start()

        /** The stand-in servers run and the settings point at them before the Application is created. */
        @BeforeClass
        @JvmStatic
        fun settings() {
            System.setProperty("utranslate.translate.url", translation.url)
            System.setProperty("messaging.backend.url", push.url)
            System.setProperty("ads.api.url", ads.url)
        }

        @AfterClass
        @JvmStatic
        fun stopServers() {
            translation.stop()
            push.stop()
            ads.stop()
        }
    }

    @Test
    fun start() {
        goOnlineOnWifi()
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClassName("com.brinotix.utranslate", MainActivity::class.java.name)
        System.getProperty("start.action")?.let { intent.action = it }
        System.getProperty("start.extras")?.split(",")?.filter { "=" in it }?.forEach {
            val (key, value) = it.split("=", limit = 2)
            intent.putExtra(key, value.toBooleanStrictOrNull() ?: value)
        }
        val controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        // Let the main looper run until the screen settles.
        repeat(20) { ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS) }

        val root = controller.get().window.decorView
        val out = File("target/start").apply { mkdirs() }
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File(out, "screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val texts = mutableListOf<String>()
        fun collect(view: View) {
            if (view.visibility != View.VISIBLE) return
            if (view is TextView && view.text.isNotBlank()) texts += view.text.toString()
            if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i))
        }
        collect(root)
        File(out, "texts.txt").writeText(texts.joinToString("\n"))
        println("Start: screen written to ${out.absolutePath}/screen.png; visible texts:\n" + texts.joinToString("\n"))
        println("Push backend: registered tokens ${push.users.keys}, events ${push.events.map { "${it.type} ${it.campaignId}" }}; " +
            "ads start-up: ${AdManager.initState.value}")
    }
}
