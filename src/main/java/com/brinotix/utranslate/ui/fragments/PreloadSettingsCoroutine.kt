package com.brinotix.utranslate.ui.fragments

import utils.OverlayStarter

class PreloadSettingsCoroutine(private val fragment: MenuFragment) {
    /**
     * The fragment must still be attached, because requireActivity throws after it is detached.
     */
    suspend fun run(){ OverlayStarter.start(fragment.requireActivity())}
}
