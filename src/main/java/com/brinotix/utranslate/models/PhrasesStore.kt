package com.brinotix.utranslate.models

/**
 * One language's phrases of this category; both fields default, so PhrasesStore() holds none.
 */
data class PhrasesStore(
    override val data: List<String> = emptyList(),
    override val langCode: String = "",
) : PhInt
