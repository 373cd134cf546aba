/*
 * Checks the exit rate dialog shown when leaving the menu. A like must record a rating so
 * shouldShow turns false, while a dislike thanks the user with a toast and leaves the dialog on
 * offer. Both choices close the dialog and finish the activity. setUp provides ContextHolder's
 * context and a themed AppCompatActivity before any dialog code runs, and tearDown destroys the
 * activity and stops Koin.
 */
package dialogs

import android.app.Application
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.ratedialog.RateUsDialog
import com.brinotix.utranslate.R
import holder.ContextHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ExitHelperTest {
    private lateinit var activity: AppCompatActivity

    @Before
    fun setUp() {
        // App.onCreate's part: the Application context that AppPreferences opens its file on.
        ContextHolder.context = RuntimeEnvironment.getApplication()
        controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // AppCompatActivity needs an AppCompat theme before onCreate, which setup runs.
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat)
        activity = controller.setup().get()
    }

    private lateinit var controller: ActivityController<AppCompatActivity>

    @After
    fun tearDown() {
        controller.destroy() // AppCompat keeps live activities in a static list
        // Stops the global Koin context so a later test can start its own.
        stopKoin()
    }

    /** Back on the menu, as MainActivity does it: the default variant's dialog, then a like. */
    private fun showOnBack(): RateUsDialog {
        // Holds at first because Robolectric gives each test fresh preferences, so nothing is
        // rated yet.
        assertTrue(ExitHelper.shouldShow(true))
        ExitHelper.show(activity, true, true)
        // Runs the posted work so the dialog is on screen before it is fetched.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog is RateUsDialog)
        assertTrue(dialog.isShowing)
        return dialog as RateUsDialog
    }

    @Test
    fun likeStoresRatedSoTheExitDialogStops() {
        val dialog = showOnBack()
        dialog.findViewById<View>(R.id.positive_button)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isShowing)
        // The click also finishes the activity, as leaving the menu does.
        assertTrue(activity.isFinishing)
        assertFalse(ExitHelper.shouldShow(true))
    }

    @Test
    fun dislikeThanksAndKeepsOfferingTheDialog() {
        val dialog = showOnBack()
        dialog.findViewById<View>(R.id.negative_button)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(activity.getString(R.string.rate_dislike_thanks), ShadowToast.getTextOfLatestToast())
        assertFalse(dialog.isShowing)
        assertTrue(activity.isFinishing)
        assertTrue(ExitHelper.shouldShow(true))
    }
}
