package com.brinotix.utranslate.models

/**
 * One language's phrases of this category; both fields default, so PhrasesSign() holds none.
 */
data class PhrasesSign(
    override val data: List<String> = emptyList(),
    override val langCode: String = "",
) : PhInt
