package com.brinotix.utranslate.models

/**
 * One language's phrases of this category; both fields default, so PhrasesPayment() holds none.
 */
data class PhrasesPayment(
    override val data: List<String> = emptyList(),
    override val langCode: String = "",
) : PhInt
