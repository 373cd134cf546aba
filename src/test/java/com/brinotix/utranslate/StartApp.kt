package com.brinotix.utranslate

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.brinotix.utranslate.ui.MainActivity
import network.PushBackendServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import translation.server.TranslationServer
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * The start command (README): hosts the app as a phone's launcher would start it and writes what the
 * screen shows to target/start/. Not a test: surefire runs it only when asked by name.
 * Optional: -Dstart.action=... and -Dstart.extras=key=value,... for the shortcuts and the floating window.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        val translation = TranslationServer.start()
        System.setProperty("utranslate.translate.url", translation.url)
        val push = PushBackendServer.start()
        System.setProperty("messaging.backend.url", push.url)
        // No ad-config server runs here: point the fetch at a closed port on this machine, so the ads
        // start-up takes its no-config branch without looking up an outside host.
        val closedPort = java.net.ServerSocket(0).use { it.localPort }
        System.setProperty("ads.api.url", "http://127.0.0.1:$closedPort")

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
        translation.stop()
        push.stop()
    }
}
