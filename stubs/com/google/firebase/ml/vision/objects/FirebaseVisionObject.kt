// Stand-in for Firebase ML Vision's detected object: its box and tracking id.
package com.google.firebase.ml.vision.objects

import android.graphics.Rect

class FirebaseVisionObject(val boundingBox: Rect, val trackingId: Int?)
