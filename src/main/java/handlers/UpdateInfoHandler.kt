package handlers

import android.util.Log
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import updates.AppUpdateHelper

/**
 * The flexible check (mode 4): an available update that Play allows as flexible starts the
 * flexible flow; the download then runs in the background and onResume installs it.
 */
class UpdateInfoHandler(val mode: Int, private val helper: AppUpdateHelper) : (AppUpdateInfo) -> Unit {
    override fun invoke(info: AppUpdateInfo) {
        if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
            Log.d("InAppUpdates", "startFlexibleUpdate")
            helper.startUpdate(info, AppUpdateType.FLEXIBLE)
        }
    }
}
