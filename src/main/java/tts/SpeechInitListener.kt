package tts

import android.speech.tts.TextToSpeech

/**
 * Enables speech on the translator once the engine reports a successful start.
 */
class SpeechInitListener(private val translator: SpeechTranslator) : TextToSpeech.OnInitListener {
    override fun onInit(status: Int) {
        translator.speechEnabled = status == TextToSpeech.SUCCESS
    }
}
