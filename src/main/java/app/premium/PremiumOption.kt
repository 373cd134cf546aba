package app.premium

/**
 * The place the paywall was opened from; each screen passes its own.
 */
enum class PremiumOption {
    BASE, BURGER, CAMERA, CONTACT_US, GALLERY, HISTORY, LEARNING, MAIN, OBJECT, OFFLINE, OPTION, PREVIEW, TALK, VOICE, VOICE_FRAGMENT
}
