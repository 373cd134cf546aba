/*
 * Selects the translator's first language, then speaks the item's translated text aloud.
 */
package conversation

import app.database.TranslateData

suspend fun chatBindRetryCoroutine(adapter: RvAdapterChat, item: TranslateData) {
    adapter.translator.selectFirstLang()
    adapter.translator.speak(item.translateText, null)
}
