/*
 * Saves the chosen language code as a FirstSelectedLang row on the IO dispatcher, then navigates
 * from the menu to the crop-image screen with the text and language code as arguments.
 */
package com.brinotix.utranslate.ui.fragments

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import app.database.FirstSelectedLang
import app.ext.navigateWithLifecycle
import com.brinotix.utranslate.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MenuCropImageJob(
    private val fragment: MenuFragment,
    private val text: String,
    private val langCode: String
) {

    suspend fun run() {

        // withContext suspends until the insert finishes, so the row is written before navigation
        // starts.
        withContext(Dispatchers.IO) {
            fragment.database.favoriteDao().insertFirstLang(
                FirstSelectedLang(
                    0, langCode
                )
            )
        }

        fragment.viewLifecycleOwner.navigateWithLifecycle(
            fragment.findNavController(),
            R.id.action_menuFragment_to_cropImageFragment,
            bundleOf(
                "text" to text,
                "langCode" to langCode
            )
        )
    }
}
