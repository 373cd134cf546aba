/*
 * process blocks on Tasks.await until the detector finishes, and Tasks.await throws on the main
 * thread, so frames must come from a background thread. One detector serves every frame until stop
 * closes it.
 */
package objectdetection

import android.graphics.Bitmap
import android.graphics.RectF
import camera.DetectionViewModel
import camera.FrameProcessor
import com.brinotix.mylibraryobject_detection.camera.GraphicOverlay
import com.brinotix.mylibraryobject_detection.objectdetection.DetectedObjectInfo
import com.google.android.gms.tasks.Tasks
import com.google.firebase.ml.vision.FirebaseVision
import com.google.firebase.ml.vision.common.FirebaseVisionImage
import com.google.firebase.ml.vision.objects.FirebaseVisionObjectDetectorOptions

/** Detects objects in each frame, boxes them, and offers the largest one (or, in single mode, it alone) for search. */
open class SingleObjectProcessor(
    private val graphicOverlay: GraphicOverlay,
    private val viewModel: DetectionViewModel,
    multiple: Boolean = false
) : FrameProcessor {
    /**
     * The flag only switches on multiple-object mode. The detector is built once, when the object
     * is constructed.
     */
    private val detector = FirebaseVision.getInstance().getOnDeviceObjectDetector(
        FirebaseVisionObjectDetectorOptions.Builder().apply { if (multiple) enableMultipleObjects() }.build()
    )

    override fun process(frame: Bitmap) {
        val objects = Tasks.await(detector.processImage(FirebaseVisionImage.fromBitmap(frame)))
        graphicOverlay.setBoxes(frame.width, frame.height, objects.map { RectF(it.boundingBox) })
        // Picked by box area. For boxes of 100x50 (5000) and 60x90 (5400), the second wins. With
        // no objects the result is null, and null is what the view model receives.
        val largest = objects.maxByOrNull { it.boundingBox.width() * it.boundingBox.height() }
        viewModel.onObjectDetected(largest?.let { DetectedObjectInfo(it.trackingId, it.boundingBox, frame) })
    }

    override fun stop() {
        // After this, process must not be called on this instance, since the detector is closed.
        detector.close()
    }
}
