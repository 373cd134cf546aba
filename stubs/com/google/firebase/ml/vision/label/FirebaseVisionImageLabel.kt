// Stand-in for Firebase ML Vision's label: a text and its confidence.
package com.google.firebase.ml.vision.label

class FirebaseVisionImageLabel(val text: String, val confidence: Float)
