package com.brinotix.utranslate.models

/**
 * One language's phrases of this category; both fields default, so PhrasesService() holds none.
 */
data class PhrasesService(
    override val data: List<String> = emptyList(),
    override val langCode: String = "",
) : PhInt
