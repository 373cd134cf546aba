package app.dialog

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import com.brinotix.utranslate.R

/**
 * Asks the user to confirm turning the floating translate window on; [onConfirm] runs on OK.
 */
class ConfirmDialog(activity: Activity, onConfirm: () -> Unit) {
    init {
        AlertDialog.Builder(activity)
            .setMessage(R.string.menu_overlay_confirm)
            .setPositiveButton(android.R.string.ok) { _, _ -> onConfirm() }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }
}
