package speech

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity

/**
 * Gets the overlay permission that the floating translate window needs. MainActivity builds it
 * in onCreate, because the result launcher must be registered before the activity starts.
 */
class SpeechHelper(activity: AppCompatActivity) {
    private var pending: ((Boolean) -> Unit)? = null

    // The settings screen returns no usable result, so the permission is read again on return.
    private val overlayLauncher = activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        val callback = pending
        pending = null
        callback?.invoke(Settings.canDrawOverlays(activity))
    }

    /**
     * Calls back with true at once when the app may draw overlays; otherwise opens the system
     * setting and calls back with the permission held on return.
     */
    fun showOverlay(activity: AppCompatActivity, callback: (Boolean) -> Unit) {
        if (Settings.canDrawOverlays(activity)) {
            callback(true)
            return
        }
        pending = callback
        overlayLauncher.launch(Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + activity.packageName)))
    }
}
