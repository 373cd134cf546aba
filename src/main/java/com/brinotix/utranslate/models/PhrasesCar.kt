/*
 * PhInt with a string list and a language code, both empty by default.
 */
package com.brinotix.utranslate.models

data class PhrasesCar(
    override val data: List<String> = emptyList(),
    override val langCode: String = "",
) : PhInt
