package config

/**
 * How the translator was reached: from the camera or from the gallery (set by the menu before it
 * opens the cropper); the paywall reports the matching option.
 */
object AppState {
    @JvmField var cameraMode = false
    @JvmField var galleryMode = false
}
