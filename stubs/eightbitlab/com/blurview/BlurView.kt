// Stand-in for the BlurView library (eightbitlab.com.blurview), which no served registry holds:
// the view draws a blurred copy of the root it is set up with behind its own children.
package eightbitlab.com.blurview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout

/** Turns a snapshot into its blurred copy. */
interface BlurAlgorithm {
    fun blur(bitmap: Bitmap, radius: Float): Bitmap
}

/** Blurs by scaling the snapshot down by the radius and back up with filtering. */
class RenderScriptBlur(@Suppress("UNUSED_PARAMETER") context: Context) : BlurAlgorithm {
    override fun blur(bitmap: Bitmap, radius: Float): Bitmap {
        val factor = radius.coerceAtLeast(1f)
        val small = Bitmap.createScaledBitmap(
            bitmap, (bitmap.width / factor).toInt().coerceAtLeast(1), (bitmap.height / factor).toInt().coerceAtLeast(1), true
        )
        return Bitmap.createScaledBitmap(small, bitmap.width, bitmap.height, true)
    }
}

class BlurView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private var root: ViewGroup? = null
    private var algorithm: BlurAlgorithm? = null
    private var radius = 16f
    private var snapshotting = false

    fun setupWith(root: ViewGroup, algorithm: BlurAlgorithm): BlurView {
        this.root = root
        this.algorithm = algorithm
        setWillNotDraw(false)
        invalidate()
        return this
    }

    fun setBlurRadius(radius: Float): BlurView {
        this.radius = radius
        invalidate()
        return this
    }

    override fun onDraw(canvas: Canvas) {
        val root = root
        val algorithm = algorithm
        // The root may hold this view: its snapshot is drawn without the blur.
        if (root != null && algorithm != null && !snapshotting && root.width > 0 && root.height > 0) {
            snapshotting = true
            val snapshot = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(snapshot))
            snapshotting = false
            val own = IntArray(2).also { getLocationInWindow(it) }
            val rootAt = IntArray(2).also { root.getLocationInWindow(it) }
            canvas.drawBitmap(algorithm.blur(snapshot, radius), (rootAt[0] - own[0]).toFloat(), (rootAt[1] - own[1]).toFloat(), null)
        }
        super.onDraw(canvas)
    }
}
