package app.menu

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.ads2.AdManager
import app.api.AdConfigServer
import app.translate.AppPreferences
import app.translate.drawSign
import app.utils.AppUtils
import com.brinotix.utranslate.App
import com.brinotix.utranslate.R
import com.brinotix.utranslate.goOnlineOnWifi
import com.brinotix.utranslate.runUntil
import com.brinotix.utranslate.ui.MainActivity
import com.brinotix.utranslate.ui.fragments.MenuFragment
import com.brinotix.utranslate.ui.fragments.VoiceTranslatorFragment
import com.canhub.cropper.CropImageActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowLooper
import translation.server.TranslationServer
import java.io.File
import java.util.concurrent.TimeUnit

/** Photo translation from the menu: the gallery entry, past the rewarded gate, opens the cropper; its crop reaches the translator. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MenuPhotoTranslationTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val translation = TranslationServer.start()
    // The ad config that lets the rewarded gate show its ad (the ads stand-in then reports the reward).
    private val adConfig = AdConfigServer.start()
    private val started = mutableListOf<ActivityController<*>>()

    @After
    fun tearDown() {
        translation.stop()
        adConfig.stop()
        System.clearProperty("ads.api.url")
        System.clearProperty(AppUtils.TRANSLATE_URL_PROPERTY)
        started.reversed().forEach { it.pause().stop().destroy() } // AppCompat keeps live activities in a static list
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        stopKoin()
    }

    @Test
    fun theGalleryEntrysCroppedPhotoIsTranslated() {
        System.setProperty("ads.api.url", adConfig.url)
        System.setProperty(AppUtils.TRANSLATE_URL_PROPERTY, translation.url)
        AppPreferences(app).preferences.edit().putBoolean("ONBOARD", true).commit()
        // The device is on Wi-Fi (the rewarded ad is shown only then).
        goOnlineOnWifi()
        val main = Robolectric.buildActivity(
            MainActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        ).also { started += it }.setup().get()
        val host = main.supportFragmentManager.findFragmentById(R.id.fragment) as NavHostFragment
        fun screen() = host.childFragmentManager.primaryNavigationFragment as Fragment
        runUntil(60_000) { host.navController.currentDestination?.id == R.id.menuFragment && AdManager.isInitialized }
        val menu = screen() as MenuFragment
        App.showAds = false

        // The user taps the gallery entry; the rewarded ad is watched, and the cropper opens.
        val index = menu.itemsList.indexOfFirst { (it as? MenuFragment.Item)?.navigateAction is MenuGalleryClick }
        menu.binding.recyclerView.scrollToPosition(index)
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS) // the grid's debounce takes no tap in the clock's first second
        (menu.binding.recyclerView.findViewHolderForAdapterPosition(index) as MenuFragment.MenuItemViewHolder).container.performClick()
        var cropRequest: ShadowActivity.IntentForResult? = null
        runUntil(60_000) {
            cropRequest = shadowOf(main).nextStartedActivityForResult // the start's permission request comes first
            cropRequest?.intent?.component?.className == CropImageActivity::class.java.name
        }
        val cropIntent = cropRequest!!.intent
        assertEquals(CropImageActivity::class.java.name, cropIntent.component?.className)

        // The cropper asks the gallery for a photo of a sign; the user picks it and taps crop.
        val photo = File(app.cacheDir, "sign.png")
        drawSign("Good morning my friend", photo)
        // The host has no GL: the cropper gets the texture size limit that a device's GL reports.
        Class.forName("com.canhub.cropper.BitmapUtils").getDeclaredField("mMaxTextureSize").apply { isAccessible = true }.setInt(null, 2048)
        val cropper = Robolectric.buildActivity(CropImageActivity::class.java, cropIntent).also { started += it }.setup().get()
        val pick = shadowOf(cropper).nextStartedActivityForResult
        shadowOf(cropper).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        runUntil(60_000) { cropper.findViewById<com.canhub.cropper.CropImageView>(com.canhub.cropper.R.id.cropImageView)?.getCroppedImage() != null }
        shadowOf(cropper).clickMenuItem(com.canhub.cropper.R.id.crop_image_menu_crop)
        runUntil(60_000) { cropper.isFinishing }
        val cropped = shadowOf(cropper)
        shadowOf(main).receiveResult(cropIntent, cropped.resultCode, cropped.resultIntent)

        // Text recognition and language identification hand the text to the translator. The wait dialog's
        // animation never ends, so the main looper runs one task at a time.
        val deadline = System.currentTimeMillis() + 60_000
        while ((screen() as? VoiceTranslatorFragment)?.binding?.text3?.text.isNullOrEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(main.mainLooper).runOneTask()
            Thread.sleep(1)
        }
        val translator = screen() as VoiceTranslatorFragment
        assertTrue(translator.binding.text.text.toString(), translator.binding.text.text.contains("Good morning my friend"))
        assertEquals("buenos días mi amigo", translator.binding.text3.text.toString())
    }
}
