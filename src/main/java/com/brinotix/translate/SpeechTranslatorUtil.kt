/*
 * Wraps Android TextToSpeech to speak text in the languages chosen through LanguagesUtil. The
 * engine is created with the object and initialises asynchronously. Its callback sets ttsEnabled,
 * which speak reads, so calls made before that produce no speech. The selectors set the engine
 * language for later speak calls, and each turns errors into false.
 */
package com.brinotix.translate

import android.content.Context
import android.speech.tts.TextToSpeech
import android.util.Log
import android.widget.Toast
import androidx.annotation.RequiresApi
import com.brinotix.base.LanguagesUtil
import com.brinotix.utranslate.R
import java.util.Locale

class SpeechTranslatorUtil(
    private val context: Context,
    private val languagesUtil: LanguagesUtil
) {
    /**
     * Null until the init callback runs, then true on success and false on error.
     */
    private var ttsEnabled: Boolean? = null
    private val  TTS: TextToSpeech = TextToSpeech(context){ initStatus ->
        when (initStatus) {
            // 0 and -1 match TextToSpeech.SUCCESS and ERROR; any other status leaves ttsEnabled
            // null.
            0  -> {
                TTS.apply {
                    setPitch(1.3f)
                    setSpeechRate(0.7f)
                }
                ttsEnabled = true
                // Short warm-up utterance that is stopped right away
                speak("hello")
                stopPs()
            }

            -1 -> {
                Toast.makeText(context, R.string.tts_error, Toast.LENGTH_LONG).show()
                ttsEnabled = false
            }
        }
    }


    @RequiresApi(21)
    private fun ttsGreater21(text: String) {
        // QUEUE_FLUSH drops any utterance still queued or playing, and the utterance id is this
        // object's hash code as a string.
        TTS.speak(text, TextToSpeech.QUEUE_FLUSH, null, "" + hashCode())
    }

    private fun ttsUnder20(text: String) {
        val map = HashMap<String, String>()
        map["utteranceId"] = "MessageId"
        TTS.speak(text, TextToSpeech.QUEUE_FLUSH, map)
    }

    /**
     * Only an exact LANG_AVAILABLE result counts, so a country-level match (result 1) gives false
     * here while the selectors accept it.
     */
    fun isLanguageAvailable(langCode: String): Boolean {
        return TTS.isLanguageAvailable(Locale(langCode, "", "")) ==
            TextToSpeech.LANG_AVAILABLE
    }
    suspend fun selectFirstLang() =
        kotlin.runCatching {
            val code = languagesUtil.getFirstLangCode()
            val locale = Locale(code)
            // Any non-negative result, whether a language, country or variant match, is accepted;
            // negative values mean missing data or an unsupported language.
            if (TTS.isLanguageAvailable(locale) >= 0) {
                TTS.language = locale
                return@runCatching true
            } else {
                false
            }
        }.getOrDefault(false)

    fun selectLangByCode(langCode: String) =
        kotlin.runCatching {
            val locale = Locale(langCode)
            if (TTS.isLanguageAvailable(locale) >= 0) {
                TTS.language = locale
                return@runCatching true
            } else {
                false
            }
        }.getOrDefault(false)

    suspend fun selectSecondLang() =
        kotlin.runCatching {

            val code = languagesUtil.getSecondLangCode()
            val locale = Locale(code)
            if (TTS.isLanguageAvailable(locale) >= 0) {
                TTS.language = locale
                return@runCatching true
            } else {
                false
            }
        }.getOrDefault(false)


    fun speak(text: String) {
        kotlin.runCatching {
            // Before initialisation ttsEnabled is null, so the !! throws, runCatching discards it,
            // and nothing is spoken.
            if (ttsEnabled!!) {
                ttsGreater21(text)
            }
        }
    }

    fun stopPs() {
        kotlin.runCatching {
            TTS.stop()
        }.onFailure { Log.d("TTS log", "error: ${it.message}") }
    }
}
