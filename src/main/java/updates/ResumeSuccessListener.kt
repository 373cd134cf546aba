package updates

import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.play.core.appupdate.AppUpdateInfo

/**
 * Hands the update info that MainActivity.onResume fetches on to its handler.
 */
class ResumeSuccessListener(private val handler: (AppUpdateInfo) -> Unit) : OnSuccessListener<AppUpdateInfo> {
    override fun onSuccess(info: AppUpdateInfo) {
        handler(info)
    }
}
