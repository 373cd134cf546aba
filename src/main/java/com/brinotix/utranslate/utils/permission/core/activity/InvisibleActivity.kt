/*
 * A transparent, full-screen activity that runs one permission request described by static fields
 * set before it starts. pendingPermission names the permission, and pendingGranted chooses the
 * path: true opens a special-access flow matched by name, and false runs a standard runtime
 * request. onCreate reads both fields and launches one of the launchers registered as properties.
 * Each launcher's result handler checks the actual state, calls callback.onGranted on success and
 * usually finishes. A runtime denial with no rationale to show instead passes the still-open
 * activity to onDenied.
 */
package com.brinotix.utranslate.utils.permission.core.activity

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import callbacks.PermissionCallback
import permissions.PermissionHost

class InvisibleActivity : ComponentActivity(), PermissionHost {

    companion object {
        /**
         * Static, so it survives across instances. The result handlers read it when the result
         * arrives, so it has to stay set until then.
         */
        @JvmField var callback: PermissionCallback? = null
        /**
         * Matched against Manifest names in onCreate, and after a plain runtime denial it is
         * passed to shouldShowRequestPermissionRationale.
         */
        @JvmField var pendingPermission: String? = null
        /**
         * This field chooses a path, not a result: true goes to the per-permission when, and false
         * goes to permissionLauncher. If it is null, onCreate returns without launching anything.
         */
        @JvmField var pendingGranted: Boolean? = null
        @JvmField var isVisible = false

        /**
         * If the permission is granted, this reports it and finishes. If it is denied but a
         * rationale may still be shown, it finishes with no callback. If it is denied and no
         * rationale will be shown, it calls onDenied and returns before finish(), so the receiver
         * decides what happens to the activity. If pendingPermission is null on a denial, it
         * returns with no callback and no finish.
         */
        private fun onPermissionResult(activity: InvisibleActivity, granted: Boolean) {
            if (granted) {
                callback?.onGranted()
            } else {
                val perm = pendingPermission ?: return
                if (!activity.shouldShowRequestPermissionRationale(perm)) {
                    callback?.onDenied(activity)
                    return
                }
            }
            activity.finish()
        }

        /**
         * This follows the same three outcomes as onPermissionResult, but the rationale check uses
         * the background location permission rather than pendingPermission.
         */
        private fun onBackgroundLocationResult(activity: InvisibleActivity, granted: Boolean) {
            if (granted) {
                callback?.onGranted()
            } else {
                if (!activity.shouldShowRequestPermissionRationale(
                        Manifest.permission.ACCESS_BACKGROUND_LOCATION
                    )
                ) {
                    callback?.onDenied(activity)
                    return
                }
            }
            activity.finish()
        }

        /**
         * This follows the same pattern for the background body sensors permission.
         */
        private fun onBodySensorsBackgroundResult(activity: InvisibleActivity, granted: Boolean) {
            if (granted) {
                callback?.onGranted()
            } else {
                if (!activity.shouldShowRequestPermissionRationale(
                        Manifest.permission.BODY_SENSORS_BACKGROUND
                    )
                ) {
                    callback?.onDenied(activity)
                    return
                }
            }
            activity.finish()
        }
    }

    /**
     * registerForActivityResult must be called before the activity reaches STARTED, and property
     * initializers run at construction, which meets that rule.
     */
    val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            onPermissionResult(this, granted)
        }

    val backgroundLocationLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            onBackgroundLocationResult(this, granted)
        }

    val overlayLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // The returned ActivityResult is ignored and the overlay state is read again, so the
            // outcome depends only on what the user set on the settings screen. A refusal finishes
            // silently with no onDenied.
            val ok = Settings.canDrawOverlays(applicationContext)
            if (ok) callback?.onGranted()
            finish()
        }

    val writeSettingsLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // This works like the overlay handler, but for system-settings write access.
            val ok = Settings.System.canWrite(applicationContext)
            if (ok) callback?.onGranted()
            finish()
        }

    val allFilesLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            handleStorageResult(false)
        }

    val unknownSourcesLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            handleInstallPackagesResult(false)
        }

    val notificationLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Only enabled notifications are reported, and the activity finishes either way.
            if (NotificationManagerCompat.from(applicationContext).areNotificationsEnabled()) {
                callback?.onGranted()
            }
            finish()
        }

    val bodySensorsLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            onBodySensorsBackgroundResult(this, granted)
        }

    init {
        // Launcher registered but never launched.
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The empty click listener makes the full-size view consume taps on the activity's
        // content.
        val root = View(this).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            isClickable = true
            isFocusable = true
            setOnClickListener {}
        }

        setContentView(root)
        // This runs before the savedInstanceState check, so a recreated instance is also marked
        // visible.
        isVisible = true

        // A recreated activity receives the result of the request already in flight.
        if (savedInstanceState != null) return

        // If either field is unset, the activity stays open, shows only the empty view and
        // launches nothing.
        val perm = pendingPermission ?: return
        val granted = pendingGranted ?: return

        if (granted) {
            when (perm) {
                Manifest.permission.WRITE_SETTINGS -> {
                    // If write access is already granted, no screen opens: the code reports the
                    // grant and finishes at once.
                    if (!Settings.System.canWrite(applicationContext)) {
                        val intent = Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS)
                        // The package: URI points the settings screen at this app's own entry.
                        intent.data = Uri.parse("package:${applicationContext.packageName}")
                        writeSettingsLauncher.launch(intent)
                    } else {
                        if (Settings.System.canWrite(applicationContext)) {
                            callback?.onGranted()
                        }
                        finish()
                    }
                }

                Manifest.permission.POST_NOTIFICATIONS -> {
                    val applicationContext = applicationContext
                    NotificationManagerCompat.from(applicationContext).areNotificationsEnabled()

                    // The notification settings screen opens every time, and the state is checked
                    // only in notificationLauncher's handler.
                    val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    intent.putExtra(
                        Settings.EXTRA_APP_PACKAGE,
                        applicationContext.packageName
                    )
                    notificationLauncher.launch(intent)
                }

                Manifest.permission.MANAGE_EXTERNAL_STORAGE -> {
                    // Below Android R, or when the app already manages all files, no screen opens
                    // and handleStorageResult decides the outcome straight away.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R &&
                        !Environment.isExternalStorageManager()
                    ) {
                        var intent = Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
                        intent.data = Uri.parse("package:${applicationContext.packageName}")

                        // If no activity handles the app-specific screen, the general all-files
                        // access list opens instead.
                        if (intent.resolveActivity(packageManager) == null) {
                            intent = Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION)
                        }

                        allFilesLauncher.launch(intent)
                    } else {
                        handleStorageResult(false)
                    }
                }

                Manifest.permission.SYSTEM_ALERT_WINDOW -> {
                    // If overlay permission is already held, no screen opens: the code reports the
                    // grant and finishes at once.
                    if (!Settings.canDrawOverlays(applicationContext)) {
                        val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION)
                        intent.data = Uri.parse("package:${applicationContext.packageName}")
                        overlayLauncher.launch(intent)
                    } else {
                        if (Settings.canDrawOverlays(applicationContext)) {
                            callback?.onGranted()
                        }
                        finish()
                    }
                }

                Manifest.permission.BODY_SENSORS_BACKGROUND -> {
                    ContextCompat.checkSelfPermission(applicationContext, perm)
                    // The result goes to onBodySensorsBackgroundResult.
                    bodySensorsLauncher.launch(perm)
                }

                Manifest.permission.REQUEST_INSTALL_PACKAGES -> {
                    applicationContext.packageManager.canRequestPackageInstalls()
                    val intent = Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES)
                    intent.data = Uri.parse("package:${applicationContext.packageName}")
                    // The unknown-sources screen opens every time, and handleInstallPackagesResult
                    // checks the state again when the user returns.
                    unknownSourcesLauncher.launch(intent)
                }

                Manifest.permission.ACCESS_BACKGROUND_LOCATION -> {
                    ContextCompat.checkSelfPermission(applicationContext, perm)
                    // The result goes to onBackgroundLocationResult.
                    backgroundLocationLauncher.launch(perm)
                }

                else -> {}
            }
        } else {
            ContextCompat.checkSelfPermission(applicationContext, perm)
            // This is the standard runtime dialog for any permission name, and its result goes to
            // onPermissionResult.
            permissionLauncher.launch(perm)
        }
    }

    /**
     * Unless the activity is being recreated for a configuration change, clears all shared state
     * so the static field does not keep the callback, and the next request
     * does not see stale values.
     */
    override fun onDestroy() {
        if (!isChangingConfigurations) {
            callback = null
            pendingPermission = null
            pendingGranted = null
            isVisible = false
        }
        super.onDestroy()
    }

    /**
     * Result handlers in the companion call this through the activity reference after a denial.
     */
    override fun shouldShowRequestPermissionRationale(permission: String): Boolean {
        return super.shouldShowRequestPermissionRationale(permission)
    }

    /**
     * On Android R and later, this reports a grant only when the app is the external storage
     * manager. Below R it reports a grant with no check. It finishes in every case, and the
     * granted argument does not change the outcome.
     */
    fun handleStorageResult(granted: Boolean) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (Environment.isExternalStorageManager()) {
                callback?.onGranted()
            }
        } else {
            callback?.onGranted()
        }
        finish()
    }

    /**
     * This reports a grant only when the app can request package installs. It finishes either way
     * and never calls onDenied.
     */
    fun handleInstallPackagesResult(granted: Boolean) {
        val canInstall = applicationContext.packageManager.canRequestPackageInstalls()
        if (canInstall) {
            callback?.onGranted()
        }
        finish()
    }
}
