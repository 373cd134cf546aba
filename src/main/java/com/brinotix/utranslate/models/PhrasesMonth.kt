package com.brinotix.utranslate.models

/**
 * One language's phrases of this category; both fields default, so PhrasesMonth() holds none.
 */
data class PhrasesMonth(
    override val data: List<String> = emptyList(),
    override val langCode: String = "",
) : PhInt
