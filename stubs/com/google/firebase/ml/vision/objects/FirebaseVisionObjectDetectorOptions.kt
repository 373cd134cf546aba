// Stand-in for Firebase ML Vision's object detector options.
package com.google.firebase.ml.vision.objects

class FirebaseVisionObjectDetectorOptions private constructor(val multipleObjects: Boolean) {
    class Builder {
        private var multiple = false

        fun enableMultipleObjects() = apply { multiple = true }

        fun build() = FirebaseVisionObjectDetectorOptions(multiple)
    }
}
