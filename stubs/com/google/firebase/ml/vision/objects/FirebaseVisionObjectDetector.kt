// Stand-in for Firebase ML Vision's on-device object detector: the background colour is the mean
// of the frame's border, and the object is the box around the pixels that differ from it clearly.
// A frame where under 1% of the pixels differ holds no object.
package com.google.firebase.ml.vision.objects

import android.graphics.Color
import android.graphics.Rect
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.ml.vision.common.FirebaseVisionImage

class FirebaseVisionObjectDetector {
    fun processImage(image: FirebaseVisionImage): Task<List<FirebaseVisionObject>> {
        val b = image.bitmap
        val w = b.width
        val h = b.height
        var r = 0L; var g = 0L; var bl = 0L; var n = 0
        for (x in 0 until w) for (y in intArrayOf(0, h - 1)) { val p = b.getPixel(x, y); r += Color.red(p); g += Color.green(p); bl += Color.blue(p); n++ }
        for (y in 0 until h) for (x in intArrayOf(0, w - 1)) { val p = b.getPixel(x, y); r += Color.red(p); g += Color.green(p); bl += Color.blue(p); n++ }
        val br = (r / n).toInt(); val bg = (g / n).toInt(); val bb = (bl / n).toInt()
        var left = w; var top = h; var right = -1; var bottom = -1; var differing = 0
        for (y in 0 until h) for (x in 0 until w) {
            val p = b.getPixel(x, y)
            if (Math.abs(Color.red(p) - br) + Math.abs(Color.green(p) - bg) + Math.abs(Color.blue(p) - bb) > 96) {
                differing++
                if (x < left) left = x
                if (x > right) right = x
                if (y < top) top = y
                if (y > bottom) bottom = y
            }
        }
        val found = differing * 100 >= w * h
        return Tasks.forResult(if (found) listOf(FirebaseVisionObject(Rect(left, top, right + 1, bottom + 1), 0)) else emptyList())
    }

    fun close() {}
}
