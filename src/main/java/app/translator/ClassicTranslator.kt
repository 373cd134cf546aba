package app.translator

import app.utils.AppUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext

/** The online translator: the web service request in AppUtils.translate, run off the main thread. */
class ClassicTranslator : Translator {
    private val result = MutableStateFlow("")

    override val state: Flow<String> = result

    override suspend fun translate(fromCode: String, toCode: String, text: String) {
        result.value = withContext(Dispatchers.IO) { AppUtils.translate(text, fromCode, toCode) }
    }
}
