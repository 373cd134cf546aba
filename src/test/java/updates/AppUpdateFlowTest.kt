/*
 * Reads FakeAppUpdateManager's visibility flags after each check to see which update flow
 * AppUpdateHelper started. flexibleCheck and resume each fetch appUpdateInfo, attach a listener
 * and idle the main looper so the listener has run before the assertions. Between calls the tests
 * move the fake through availability, user acceptance and download states.
 */
package updates

import android.app.Application
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import callbacks.AdLoadCallback
import camera.UpdateFailureListener
import com.google.android.gms.tasks.TaskExecutors
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import handlers.UpdateInfoHandler
import listeners.UpdateSuccessListener
import menu.SuccessListenerAdapter
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import tasks.ResumeUpdateHandler

/** The in-app update checks, wired as MainActivity wires them, over Play's fake manager. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppUpdateFlowTest {
    private val manager = FakeAppUpdateManager(RuntimeEnvironment.getApplication())
    /**
     * The activity is only built, not created; the update calls take it as it is.
     */
    private val helper = AppUpdateHelper(
        Robolectric.buildActivity(AppCompatActivity::class.java).get().apply { setTheme(androidx.appcompat.R.style.Theme_AppCompat) },
        manager
    )

    private fun flexibleCheck() {
        val task = helper.appUpdateManager.appUpdateInfo
        // The listener is put on the main-thread executor, so the idle below is what runs it.
        task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, SuccessListenerAdapter(UpdateInfoHandler(4, helper), 1))
        task.addOnFailureListener(UpdateFailureListener())
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun resume() {
        // No executor is given, so Tasks runs the listener on the main thread, again reached by
        // idling.
        helper.appUpdateManager.appUpdateInfo.addOnSuccessListener(ResumeSuccessListener(ResumeUpdateHandler(3, helper)))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun flexibleUpdateIsDownloadedThenInstalledOnResume() {
        manager.setUpdateAvailable(2, AppUpdateType.FLEXIBLE)
        flexibleCheck()
        assertTrue(manager.isConfirmationDialogVisible)

        manager.userAcceptsUpdate()
        manager.downloadStarts()
        resume()
        // While the download is in progress, the resume check must not start the install.
        assertFalse(manager.isInstallSplashScreenVisible)

        manager.downloadCompletes()
        resume()
        // Once the download completes, the same resume check is expected to start the install,
        // which the fake shows as its splash screen.
        assertTrue(manager.isInstallSplashScreenVisible)
    }

    @Test
    fun noFlowStartsWithoutAnAllowedUpdate() {
        manager.setUpdateNotAvailable()
        flexibleCheck()
        assertFalse(manager.isConfirmationDialogVisible)

        // An update that Play allows only as immediate is left to the immediate check.
        manager.setUpdateAvailable(2, AppUpdateType.IMMEDIATE)
        flexibleCheck()
        assertFalse(manager.isConfirmationDialogVisible)
        helper.appUpdateManager.appUpdateInfo.addOnSuccessListener(TaskExecutors.MAIN_THREAD, UpdateSuccessListener(AdLoadCallback(5, helper)))
        shadowOf(Looper.getMainLooper()).idle()
        // The immediate check, wired through UpdateSuccessListener, is the one that starts the
        // flow.
        assertTrue(manager.isImmediateFlowVisible)
    }
}
