/*
 * Shows a camera feed in a SurfaceView added to itself as its child, and opens the camera source
 * on it only when two flags agree: isStarted, set by the caller, and surfaceAvailable, kept by the
 * surface callbacks. The caller sets isStarted before calling start(). Then start() may run before
 * or after the surface exists, because surfaceCreated calls it again.
 */
package com.brinotix.mylibraryobject_detection.camera

import android.content.Context
import android.util.AttributeSet
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.widget.FrameLayout
import camera.CameraSource

/** The camera preview surface; start() opens the [cameraSource] on it once the surface exists. */
class CameraSourcePreview(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    var cameraSource: CameraSource? = null
    var isStarted = false
    private var surfaceAvailable = false
    private val surfaceView = SurfaceView(context).also { addView(it) }

    init {
        surfaceView.holder.addCallback(object : SurfaceHolder.Callback {
            override fun surfaceCreated(holder: SurfaceHolder) {
                surfaceAvailable = true
                start()
            }

            override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {}

            override fun surfaceDestroyed(holder: SurfaceHolder) {
                surfaceAvailable = false
            }
        })
    }

    fun start() {
        try {
            // Without both flags this does nothing, and a failed open is only logged, so callers
            // see no error.
            if (isStarted && surfaceAvailable) cameraSource?.start(surfaceView.holder)
        } catch (e: java.io.IOException) {
            android.util.Log.e("CameraSourcePreview", "Could not start camera source.", e)
        }
    }
}
