package com.brinotix.utranslate.models

/**
 * One language's phrases of this category; both fields default, so PhrasesTransportation() holds none.
 */
data class PhrasesTransportation(
    override val data: List<String> = emptyList(),
    override val langCode: String = "",
) : PhInt
