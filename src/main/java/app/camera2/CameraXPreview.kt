/*
 * Hosts a camera preview and passes the latest camera frames to a detector on the object detection
 * handler. On attach it inflates and adds the preview view, creates a one-thread executor and asks
 * for the camera provider. Once the provider is ready, CameraProviderLoader binds a preview and an
 * image analysis to the host activity's lifecycle. The analyzer writes each frame into
 * previewFrames, and FrameCollector reads that flow on the IO dispatcher and hands each bitmap to
 * the detector. Detach stops collection, closes and clears the detector, unbinds the camera and
 * shuts the executor down.
 */
package app.camera2

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.R
import app.detection.ObjectDetectionHandler
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import metrics.ScreenMetrics

@SuppressLint("ViewConstructor")
class CameraXPreview(private val host: AppCompatActivity, private val objectTranslation: ObjectDetectionHandler) : FrameLayout(host) {
    /**
     * Inflated once and kept as a child across detach and re-attach, so later attaches find it
     * already parented.
     */
    private val cameraPreview by lazy { (host.layoutInflater.inflate(R.layout.camera_x_view, null) as PreviewView) }
    private val scope = host.lifecycleScope
    /**
     * A StateFlow keeps only the newest value, so frames that arrive while the detector is still
     * busy are replaced rather than queued.
     */
    private val previewFrames = MutableStateFlow<Pair<Int, Bitmap>?>(null)
    private var previewSurface: Any? = null
    private var frameJob: Job? = null
    var vWight = 0f
    var vHeight = 0f
    var bitmap: Bitmap? = null
    /**
     * Set in onAttachedToWindow, so onDetachedFromWindow and the analyzer rely on an attach having
     * happened first.
     */
    private lateinit var cameraExecutor: ExecutorService
    private lateinit var cameraProviderFuture: ListenableFuture<ProcessCameraProvider>
    private var cameraProvider: ProcessCameraProvider? = null

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        cameraExecutor = Executors.newSingleThreadExecutor()
        // addView throws if the child already has a parent, which is the case on a second attach
        // of this same view.
        if (cameraPreview.parent == null) addView(cameraPreview)
        cameraProviderFuture = ProcessCameraProvider.getInstance(context)
        // The listener runs on the main executor once the provider future completes, and it starts
        // the loader in the activity's lifecycle scope.
        cameraProviderFuture.addListener({
            scope.launch { CameraProviderLoader(this@CameraXPreview).invoke() }
        }, ContextCompat.getMainExecutor(context))
        objectTranslation.detector = DetectorHandle(objectTranslation.context, objectTranslation)
        frameJob = scope.launch(Dispatchers.IO) {
            previewFrames.filterNotNull().collect(FrameCollector(this@CameraXPreview))
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancelling stops a still-pending provider request from binding the camera after the view
        // has gone.
        cameraProviderFuture.cancel(true)
        frameJob?.cancel()
        frameJob = null
        // Release the detector before dropping it
        val detector = objectTranslation.detector
        if (detector != null) {
            detector.objectDetector?.close()
            detector.objectDetector = null
        }
        objectTranslation.detector = null
        cameraProvider?.unbindAll()
        cameraExecutor.shutdown()
    }

    /**
     * The spec sizes are published, not the measured size, so an AT_MOST spec of 1080 reports 1080
     * even if the layout ends up smaller.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width = View.MeasureSpec.getSize(widthMeasureSpec)
        val height = View.MeasureSpec.getSize(heightMeasureSpec)
        ScreenMetrics.width = width
        ScreenMetrics.height = height
        vWight = width.toFloat()
        vHeight = height.toFloat()
        objectTranslation.viewWidth = width
        objectTranslation.viewHeight = height
    }

    class CameraProviderLoader(private val cameraPreview: CameraXPreview) {
        suspend fun invoke() {
            // The listener only fires once the future has completed, so get() returns without
            // blocking here.
            val provider = cameraPreview.cameraProviderFuture.get()
            cameraPreview.cameraProvider = provider
            withContext(Dispatchers.Main) {
                val preview = Preview.Builder().build()
                preview.setSurfaceProvider(cameraPreview.cameraPreview.surfaceProvider)
                // Each analysed frame replaces the latest one in previewFrames, which the detector
                // collects.
                val analysis = ImageAnalysis.Builder().build()
                // The analyzer runs on the single camera thread, and CameraX delivers the next
                // frame only after the current image is closed, so close must follow the bitmap
                // copy.
                analysis.setAnalyzer(cameraPreview.cameraExecutor) { image ->
                    cameraPreview.previewFrames.value = Pair(image.width, image.toBitmap())
                    image.close()
                }
                // Clearing earlier bindings first lets a re-attach bind fresh use cases without
                // stacking them on the old ones.
                provider.unbindAll()
                provider.bindToLifecycle(cameraPreview.host, CameraSelector.DEFAULT_BACK_CAMERA, preview, analysis)
            }
        }
    }

    class FrameCollector(private val cameraPreview: CameraXPreview) : FlowCollector<Pair<Int, Bitmap>> {
        override suspend fun emit(value: Pair<Int, Bitmap>) {
            val bitmap = value.second
            val frameWidth = value.first
            val detector = cameraPreview.objectTranslation.detector
            // The detector is null after detach, and any frame still collected then is dropped
            // without processing.
            if (detector != null) {
                withContext(Dispatchers.IO) {
                    detector.processBitmap(bitmap)
                }
            }
        }
    }
}
