package com.brinotix.utranslate.models

/**
 * One language's phrases of this category; both fields default, so PhrasesWeek() holds none.
 */
data class PhrasesWeek(
    override val data: List<String> = emptyList(),
    override val langCode: String = "",
) : PhInt
