package app.translator

import kotlinx.coroutines.flow.Flow

/** Translates text; each result, or "" when it failed, is emitted on [state]. */
interface Translator {
    val state: Flow<String>

    suspend fun translate(fromCode: String, toCode: String, text: String)
}
