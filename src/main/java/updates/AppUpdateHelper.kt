package updates

import android.app.Activity
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions

/**
 * Holds the Play update manager for one activity and the chosen flow. MainActivity reads
 * imAgent to pick the check ("flexible" or "immediate") and hands the manager's update info to
 * the handlers, which start the flows through startUpdate.
 */
class AppUpdateHelper(
    val activity: Activity,
    val appUpdateManager: AppUpdateManager = AppUpdateManagerFactory.create(activity)
) {
    /**
     * Nothing in the app sets another value, so every normal start runs the flexible check.
     */
    var imAgent: String = "flexible"

    /**
     * Starts the Play flow of the given type (AppUpdateType.FLEXIBLE or IMMEDIATE) for info.
     */
    fun startUpdate(info: AppUpdateInfo, type: Int) {
        appUpdateManager.startUpdateFlowForResult(info, activity, AppUpdateOptions.defaultOptions(type), UPDATE_REQUEST_CODE)
    }

    companion object {
        const val UPDATE_REQUEST_CODE = 530
    }
}
