package com.brinotix.utranslate.models

/**
 * One language's phrases of this category; both fields default, so PhrasesNumber() holds none.
 */
data class PhrasesNumber(
    override val data: List<String> = emptyList(),
    override val langCode: String = "",
) : PhInt
