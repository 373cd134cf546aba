package services

import android.speech.SpeechRecognizer
import com.brinotix.translate.SpeechTranslatorUtil
import org.koin.android.ext.koin.androidApplication
import org.koin.dsl.module

/**
 * Device services: one speech recognizer and one text-to-speech helper for the whole process.
 */
object ServiceModule {
    val module = module {
        single { SpeechRecognizer.createSpeechRecognizer(androidApplication()) }
        single { SpeechTranslatorUtil(androidApplication(), get()) }
        single { tts.SpeechTranslator(androidApplication(), get()) }
    }
}
