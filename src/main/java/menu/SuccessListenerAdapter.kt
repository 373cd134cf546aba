package menu

import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.play.core.appupdate.AppUpdateInfo

/**
 * Hands the update info of the flexible check on to its handler; kind is the caller's tag.
 */
class SuccessListenerAdapter(private val handler: (AppUpdateInfo) -> Unit, val kind: Int) : OnSuccessListener<AppUpdateInfo> {
    override fun onSuccess(info: AppUpdateInfo) {
        handler(info)
    }
}
