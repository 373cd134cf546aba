package tasks

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import updates.AppUpdateHelper

/**
 * The onResume step of the update flow (mode 3): an update that finished downloading is
 * installed, and an immediate update that is still running is brought back to the front.
 */
class ResumeUpdateHandler(val mode: Int, private val helper: AppUpdateHelper) : (AppUpdateInfo) -> Unit {
    override fun invoke(info: AppUpdateInfo) {
        if (info.installStatus() == InstallStatus.DOWNLOADED) {
            helper.appUpdateManager.completeUpdate()
        } else if (info.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
            helper.startUpdate(info, AppUpdateType.IMMEDIATE)
        }
    }
}
