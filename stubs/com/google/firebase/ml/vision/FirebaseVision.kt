// Stand-in for Firebase ML Vision (not served): the object detector and the image labeler compute
// from the pixels themselves (see objects/FirebaseVisionObjectDetector and label/FirebaseVisionImageLabeler).
package com.google.firebase.ml.vision

import com.google.firebase.ml.vision.label.FirebaseVisionCloudImageLabelerOptions
import com.google.firebase.ml.vision.label.FirebaseVisionImageLabeler
import com.google.firebase.ml.vision.objects.FirebaseVisionObjectDetector
import com.google.firebase.ml.vision.objects.FirebaseVisionObjectDetectorOptions

class FirebaseVision private constructor() {
    fun getCloudImageLabeler(options: FirebaseVisionCloudImageLabelerOptions) = FirebaseVisionImageLabeler(options.confidenceThreshold)

    fun getOnDeviceObjectDetector(options: FirebaseVisionObjectDetectorOptions) = FirebaseVisionObjectDetector()

    companion object {
        private val instance = FirebaseVision()

        @JvmStatic
        fun getInstance() = instance
    }
}
