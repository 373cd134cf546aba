/*
 * Requests the camera runtime permission through Dexter and reports the result to the caller's
 * callback: true when granted, false when denied. When Android would show a rationale, the request
 * simply continues without showing one. Because of onSameThread, the listener callbacks run on the
 * thread that called check.
 */
package com.brinotix.utranslate.utils

import android.Manifest
import android.app.Activity
import com.karumi.dexter.Dexter
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.PermissionListener

object CheckCamera {

    fun check(activity: Activity, action: (Boolean) -> Unit,
    ) {
        Dexter.withContext(activity)
            .withPermission(Manifest.permission.CAMERA)
            .withListener(object : PermissionListener {
                override fun onPermissionGranted(response: PermissionGrantedResponse?) {
                    action.invoke(true)
                }

                override fun onPermissionDenied(response: PermissionDeniedResponse?) {
                    action.invoke(false)
                }

                override fun onPermissionRationaleShouldBeShown(
                    permission: PermissionRequest?,
                    token: PermissionToken?,
                ) {
                    // Continuing without a rationale lets the system dialog appear, and its answer
                    // then reaches action through the granted or denied callback.
                    token?.continuePermissionRequest()
                }
            }).onSameThread().check()
    }

}
