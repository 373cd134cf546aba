package app.translate

import android.app.Application
import android.net.Uri
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.canhub.cropper.CropImageView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.awt.Font
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PhotoTranslationTest {
    private var controller: ActivityController<AppCompatActivity>? = null

    @After
    fun tearDown() {
        controller?.destroy() // AppCompat keeps live activities in a static list
        stopKoin()
    }

    @Test
    fun croppedPhotoGoesThroughTextRecognitionAndLanguageIdToTheCallback() {
        // A photo of a sign, saved as the cropper's PNG.
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "cropped.png")
        drawSign("Where is the train station please", file)

        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).also { controller = it }
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
        val activity = controller.setup().get()
        var result: Pair<String, String>? = null
        val handler = ScopedCropResultHandler(activity, activity.lifecycleScope) { text: String, lang: String -> result = text to lang }
        handler.onActivityResult(CropImageView.CropResult(null, null, null, Uri.fromFile(file), null, FloatArray(8), null, null, 0, 1))

        // The job waits 3 s before recognition; then Tesseract and the detector run off the main
        // thread. The dialog's animation never ends, so the main looper runs one task at a time.
        val looper = shadowOf(Looper.getMainLooper())
        val deadline = System.currentTimeMillis() + 60_000
        while (result == null && System.currentTimeMillis() < deadline) {
            looper.runOneTask()
            Thread.sleep(1)
        }
        val (text, lang) = result!!
        assertTrue(text, text.contains("train station"))
        assertEquals("en", lang)
    }
}

/** Writes a photo of a sign to file: black text on white, drawn with AWT and saved as PNG. */
fun drawSign(text: String, file: File) {
    val image = BufferedImage(1200, 160, BufferedImage.TYPE_INT_RGB)
    image.createGraphics().apply {
        color = java.awt.Color.WHITE
        fillRect(0, 0, 1200, 160)
        color = java.awt.Color.BLACK
        font = Font(Font.SANS_SERIF, Font.PLAIN, 56)
        drawString(text, 20, 100)
        dispose()
    }
    ImageIO.write(image, "png", file)
}
