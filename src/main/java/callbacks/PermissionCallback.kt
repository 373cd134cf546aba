package callbacks

import android.app.Activity

/**
 * InvisibleActivity's report of one permission request: onGranted runs the requester's action;
 * onDenied closes the invisible host so it stops taking touches.
 */
open class PermissionCallback(private val onGrantedAction: () -> Unit) {
    open fun onGranted() {
        onGrantedAction()
    }

    open fun onDenied(activity: Activity) {
        activity.finish()
    }
}
