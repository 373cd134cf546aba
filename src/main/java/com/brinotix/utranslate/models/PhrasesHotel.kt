package com.brinotix.utranslate.models

/**
 * One language's phrases of this category; both fields default, so PhrasesHotel() holds none.
 */
data class PhrasesHotel(
    override val data: List<String> = emptyList(),
    override val langCode: String = "",
) : PhInt
