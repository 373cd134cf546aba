package camera

import android.util.Log
import com.google.android.gms.tasks.OnFailureListener

/**
 * Logs a failed update check; the app carries on without the update.
 */
class UpdateFailureListener : OnFailureListener {
    override fun onFailure(e: Exception) {
        Log.e("InAppUpdates", "checkForUpdate failed", e)
    }
}
