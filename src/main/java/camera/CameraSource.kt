/*
 * Three threads meet here. Preview callbacks run on the camera's thread, frame conversion and
 * processing run on one worker thread, and release runs on the caller's thread. lock ties
 * release's removal of the processor to the worker's read of it.
 */
package camera

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageFormat
import android.graphics.Rect
import android.graphics.YuvImage
import android.hardware.Camera
import android.view.SurfaceHolder
import com.brinotix.mylibraryobject_detection.camera.GraphicOverlay
import java.io.ByteArrayOutputStream
import java.util.concurrent.Executors

/**
 * Opens the back camera and hands each preview frame, as a Bitmap, to the installed [processor].
 * Frames that come while the previous one is still processed are dropped.
 */
@Suppress("DEPRECATION")
class CameraSource(private val graphicOverlay: GraphicOverlay) {
    val lock = Any()
    var processor: FrameProcessor? = null
    val frameProcessor = FrameWorker()
    private var camera: Camera? = null

    inner class FrameWorker {
        private var executor = Executors.newSingleThreadExecutor()
        @Volatile
        private var busy = false

        fun submit(data: ByteArray, width: Int, height: Int) {
            if (busy) return
            // stop shuts the executor down, so the next frame after a restart gets a fresh
            // executor here instead of a RejectedExecutionException.
            if (executor.isShutdown) executor = Executors.newSingleThreadExecutor()
            busy = true
            executor.execute {
                try {
                    val frame = toBitmap(data, width, height)
                    // Only the read of processor is locked. process itself runs outside the lock,
                    // so release does not wait for a frame that is in progress.
                    synchronized(lock) { processor }?.process(frame)
                } finally {
                    // Cleared in finally, so a frame whose conversion or processing throws does
                    // not block every later frame.
                    busy = false
                }
            }
        }

        /** Drops the pending frame and clears the boxes drawn for it. */
        fun stop() {
            executor.shutdown()
            busy = false
            graphicOverlay.clear()
        }
    }

    fun start(holder: SurfaceHolder) {
        // A second start while the camera is open does nothing.
        if (camera != null) return
        // Camera.open() with no argument opens the first back-facing camera and returns null when
        // there is none.
        val cam = Camera.open() ?: throw java.io.IOException("No back camera")
        cam.setPreviewDisplay(holder)
        cam.setPreviewCallback { data, c ->
            val size = c.parameters.previewSize
            if (data != null) frameProcessor.submit(data, size.width, size.height)
        }
        cam.startPreview()
        camera = cam
    }

    fun stop() {
        frameProcessor.stop()
        camera?.let {
            it.setPreviewCallback(null)
            it.stopPreview()
            it.release()
        }
        camera = null
    }

    fun release() {
        graphicOverlay.clear()
        synchronized(lock) {
            stop()
            processor?.stop()
            processor = null
        }
    }

    private fun toBitmap(data: ByteArray, width: Int, height: Int): Bitmap {
        val out = ByteArrayOutputStream()
        // Each frame is encoded as a JPEG at quality 90 and decoded again, so every frame loses
        // some detail.
        YuvImage(data, ImageFormat.NV21, width, height, null).compressToJpeg(Rect(0, 0, width, height), 90, out)
        val bytes = out.toByteArray()
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
    }
}
