// Stand-in for Firebase ML Vision's cloud image labeler (no cloud here): it labels the image by
// its colours. Each pixel counts for the nearest named colour; a label's confidence is the share
// of pixels it got, and labels below the threshold are left out.
package com.google.firebase.ml.vision.label

import android.graphics.Color
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.ml.vision.common.FirebaseVisionImage

class FirebaseVisionImageLabeler(private val threshold: Float) {
    fun processImage(image: FirebaseVisionImage): Task<MutableList<FirebaseVisionImageLabel>> {
        val bitmap = image.bitmap
        val counts = IntArray(COLOURS.size)
        val step = maxOf(1, (bitmap.width * bitmap.height / 10000).let { Math.sqrt(it.toDouble()).toInt() })
        var total = 0
        for (y in 0 until bitmap.height step step) for (x in 0 until bitmap.width step step) {
            val p = bitmap.getPixel(x, y)
            counts[COLOURS.indices.minByOrNull { distance(p, COLOURS[it].second) }!!]++
            total++
        }
        val labels = COLOURS.indices
            .map { FirebaseVisionImageLabel(COLOURS[it].first, if (total == 0) 0f else counts[it].toFloat() / total) }
            .filter { it.confidence >= threshold && it.confidence > 0f }
            .toMutableList()
        return Tasks.forResult(labels)
    }

    private fun distance(a: Int, b: Int): Int =
        Math.abs(Color.red(a) - Color.red(b)) + Math.abs(Color.green(a) - Color.green(b)) + Math.abs(Color.blue(a) - Color.blue(b))

    companion object {
        private val COLOURS = listOf(
            "black" to Color.rgb(0, 0, 0), "white" to Color.rgb(255, 255, 255), "gray" to Color.rgb(128, 128, 128),
            "red" to Color.rgb(220, 30, 30), "orange" to Color.rgb(245, 140, 20), "yellow" to Color.rgb(240, 220, 40),
            "green" to Color.rgb(40, 170, 60), "blue" to Color.rgb(30, 80, 220), "purple" to Color.rgb(130, 50, 170),
            "pink" to Color.rgb(245, 150, 190), "brown" to Color.rgb(120, 75, 35)
        )
    }
}
