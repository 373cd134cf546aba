/*
 * Paints its whole area black at alpha 140 out of 255, roughly 55% opacity, each time it draws, so
 * whatever lies beneath shows through darkened.
 */
package com.brinotix.mylibraryobject_detection.productsearch

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.util.AttributeSet
import android.view.View

/** Dims the camera preview behind the result sheet. */
class BottomSheetScrimView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawColor(Color.argb(140, 0, 0, 0))
    }
}
