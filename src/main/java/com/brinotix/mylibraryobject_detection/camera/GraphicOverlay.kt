/*
 * Keeps a list of boxes measured in frame pixels and draws them as white outlines scaled to the
 * view's size. setBoxes can replace the list from any thread. The lock on the list keeps onDraw
 * from seeing a half-filled list.
 */
package com.brinotix.mylibraryobject_detection.camera

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/** Draws the boxes of the detected objects over the camera preview, scaled from frame to view. */
class GraphicOverlay(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private val boxes = ArrayList<RectF>()
    /**
     * Both sizes start at 1, and clear() resets them to 1, so the divisions in onDraw never get a
     * zero divisor.
     */
    private var frameWidth = 1
    private var frameHeight = 1
    private val paint = Paint().apply {
        color = Color.WHITE
        style = Paint.Style.STROKE
        strokeWidth = 6f
    }

    fun setBoxes(frameWidth: Int, frameHeight: Int, newBoxes: List<RectF>) {
        synchronized(boxes) {
            this.frameWidth = frameWidth
            this.frameHeight = frameHeight
            boxes.clear()
            boxes.addAll(newBoxes)
        }
        postInvalidate()
    }

    fun clear() = setBoxes(1, 1, emptyList())

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Example: a 480×640 frame on a 1080×1440 view gives sx = sy = 2.25, so a box edge at x =
        // 100 is drawn at 225.
        val sx = width.toFloat() / frameWidth
        val sy = height.toFloat() / frameHeight
        synchronized(boxes) {
            for (b in boxes) canvas.drawRect(b.left * sx, b.top * sy, b.right * sx, b.bottom * sy, paint)
        }
    }
}
