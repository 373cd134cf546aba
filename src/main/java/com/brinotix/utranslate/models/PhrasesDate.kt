/*
 * PhInt value type whose fields are both empty when no arguments are given.
 */
package com.brinotix.utranslate.models

data class PhrasesDate(
    override val data: List<String> = emptyList(),
    override val langCode: String = "",
) : PhInt
