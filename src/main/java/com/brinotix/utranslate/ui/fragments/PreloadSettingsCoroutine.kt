/*
 * Asks FloatingWindowLauncher to start translation from the host activity. updateSettingsOverlay
 * launches it when the overlay turns on.
 */
package com.brinotix.utranslate.ui.fragments

import app.translate.FloatingWindowLauncher

class PreloadSettingsCoroutine(private val fragment: MenuFragment) {
    suspend fun run(){ FloatingWindowLauncher.launchTranslationIfAllowed(fragment.requireActivity())}
}
