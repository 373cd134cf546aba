package camera

import android.graphics.Bitmap

/** Takes the camera frames that CameraSource hands on, one at a time. */
interface FrameProcessor {
    fun process(frame: Bitmap)

    fun stop()
}
