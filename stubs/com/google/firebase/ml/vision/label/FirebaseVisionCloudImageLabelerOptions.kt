// Stand-in for Firebase ML Vision's labeler options: only the confidence threshold.
package com.google.firebase.ml.vision.label

class FirebaseVisionCloudImageLabelerOptions private constructor(val confidenceThreshold: Float) {
    class Builder {
        private var threshold = 0.5f

        fun setConfidenceThreshold(threshold: Float) = apply { this.threshold = threshold }

        fun build() = FirebaseVisionCloudImageLabelerOptions(threshold)
    }
}
