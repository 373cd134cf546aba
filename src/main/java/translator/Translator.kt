package translator

/** The speech helper under the name App resolves it by. */
typealias Translator = com.brinotix.translate.SpeechTranslatorUtil
