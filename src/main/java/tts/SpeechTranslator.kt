/*
 * Wraps an Android TextToSpeech engine created with the instance: the select methods set its
 * language from SettingsStore codes, and speak, speakOrStop and stop drive playback. Each method
 * here wraps its work in runCatching, so a failure yields false or does nothing.
 */
package tts

import settings.SettingsStore

import android.app.Application
import android.content.Context
import android.speech.tts.TextToSpeech
import android.util.Log

import java.util.Locale

class SpeechTranslator(app: Application, val langSource: SettingsStore) {
    val appContext: Context = app
    val tts: TextToSpeech = TextToSpeech(app, SpeechInitListener(this))
    var speechEnabled: Boolean? = null

    fun speakOrStop(text: String) {
        if (tts.isSpeaking) stop() else speak(text, null)
    }

    /**
     * A negative isLanguageAvailable result means missing data or no support, so only a
     * non-negative one switches language and yields true.
     */
    suspend fun selectFirstLang(): Boolean = runCatching {
        val firstLangCode = langSource.getFirstLangCode()
        runCatching {
            Log.d("TTS log", "getFirstLangCode: $firstLangCode")
            val firstLang = Locale(firstLangCode)
            if (tts.isLanguageAvailable(firstLang) >= 0) {
                tts.setLanguage(firstLang)
                true
            } else {
                false
            }
        }.getOrDefault(false)
    }.getOrDefault(false)

    suspend fun selectSecondLang(): Boolean = runCatching {
        val secondLangCode = langSource.getSecondLangCode()
        runCatching {
            Log.d("TTS log", "getSecondLangCode: $secondLangCode")
            val secondLang = Locale(secondLangCode)
            if (tts.isLanguageAvailable(secondLang) >= 0) {
                tts.setLanguage(secondLang)
                true
            } else {
                false
            }
        }.getOrDefault(false)
    }.getOrDefault(false)

    fun speak(text: String, enable: Boolean?) {
        runCatching {
            // This return leaves speak itself because runCatching is inline; while speechEnabled
            // is still null the !! throws inside runCatching, so nothing is spoken.
            if (enable == false || !speechEnabled!!) return
            // QUEUE_FLUSH drops anything still queued.
            tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, "${this.hashCode()}")
        }
    }

    fun stop() {
        runCatching { tts.stop() }
            .onFailure { Log.d("TTS log", "error: ${it.message}") }
    }
}
