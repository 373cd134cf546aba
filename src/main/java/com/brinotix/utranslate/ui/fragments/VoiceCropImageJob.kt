/*
 * Saves the original text through the fragment's repository, then puts the result text into the
 * input field and starts translating it.
 */
package com.brinotix.utranslate.ui.fragments

class VoiceCropImageJob(
    private val fragment: VoiceTranslatorFragment,
    private val text: String,
    private val resultText: String,
) {

    suspend fun run() {
        fragment.repository.saveLastText(text)

        fragment.binding.inputText.text = resultText
        fragment.startTranslation(resultText)
    }
}
