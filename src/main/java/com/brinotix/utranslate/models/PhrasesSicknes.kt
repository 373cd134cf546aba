package com.brinotix.utranslate.models

/**
 * One language's phrases of this category; both fields default, so PhrasesSicknes() holds none.
 */
data class PhrasesSicknes(
    override val data: List<String> = emptyList(),
    override val langCode: String = "",
) : PhInt
