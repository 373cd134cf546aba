package com.brinotix.mylibraryobject_detection.objectdetection

import android.graphics.Bitmap
import android.graphics.Rect

/** A detected object: its box in the frame and the frame cut to that box. */
class DetectedObjectInfo(val trackingId: Int?, val boundingBox: Rect, frame: Bitmap) {
    val bitmap: Bitmap = Bitmap.createBitmap(frame, boundingBox.left, boundingBox.top, boundingBox.width(), boundingBox.height())
}
