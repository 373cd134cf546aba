package com.brinotix.utranslate.models

/**
 * One language's phrases of this category; both fields default, so PhrasesRestaurant() holds none.
 */
data class PhrasesRestaurant(
    override val data: List<String> = emptyList(),
    override val langCode: String = "",
) : PhInt
