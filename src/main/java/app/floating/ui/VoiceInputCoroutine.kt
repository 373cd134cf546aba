/*
 * Starts speech recognition for the first stored language. It resets the ad counter and creates a
 * new SpeechRecognizer on the activity. It then builds a recognize-speech intent with a
 * language-country tag and passes that intent both to the recognizer's startListening and to the
 * activity's textToSpRez launcher.
 */
package app.floating.ui

import android.content.Intent
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import ad.open.AdUnit
import com.brinotix.utranslate.floating_translate.ServiceVoiceActivity
import java.util.Locale
import kotlinx.coroutines.CoroutineScope

internal class VoiceInputCoroutine(private val activity: ServiceVoiceActivity) {
    suspend fun run(scope: CoroutineScope) {
        AdUnit.AdCountHelper.resetCount()
        val language = activity.voiceRepoLazy.value.getFirstLangCode()
        // A new recognizer, built from the application context, replaces whatever this field held
        // before.
        activity.mSpeechRecognizer = SpeechRecognizer.createSpeechRecognizer(activity.applicationContext)
        val voiceIntent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
        val loc1 = Locale(language)
        val loc2 = Locale.getDefault()

        // Country of the chosen language, else of the default locale, else "US"
        val country = when {
            loc1.country.isNotEmpty() -> loc1.country
            loc2.country.isNotEmpty() -> loc2.country
            else -> "US"
        }
        // For code "fr" with default locale en_GB, the tag is "fr-GB", because Locale("fr") has no
        // country.
        val languageTag = "${loc1.language}-$country"   // e.g., "en-US"

        voiceIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, languageTag)
        voiceIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_PREFERENCE, languageTag)
        voiceIntent.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, activity.packageName)
        voiceIntent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Speak Now...")
        activity.mSpeechRecognizer.startListening(voiceIntent)
        activity.textToSpRez.launch(voiceIntent)
    }
}
