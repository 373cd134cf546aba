package callbacks

import android.util.Log
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import updates.AppUpdateHelper

/**
 * The immediate check (mode 5): an available update that Play allows as immediate starts the
 * immediate flow, which holds the screen until the update is installed.
 */
class AdLoadCallback(val mode: Int, private val helper: AppUpdateHelper) : (AppUpdateInfo) -> Unit {
    override fun invoke(info: AppUpdateInfo) {
        if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
            Log.d("InAppUpdates", "startImmediateUpdate")
            helper.startUpdate(info, AppUpdateType.IMMEDIATE)
        }
    }
}
