/*
 * Selects the translator's second language, then speaks the item's translated text aloud.
 */
package conversation

import app.database.TranslateData

suspend fun chatBindCoroutine(adapter: RvAdapterChat, item: TranslateData) {


    adapter.translator.selectSecondLang()
    adapter.translator.speak(item.translateText, null)

}
