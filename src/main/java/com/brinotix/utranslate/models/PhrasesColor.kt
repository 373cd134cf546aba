/*
 * PhInt data holder whose list and language code default to empty values.
 */
package com.brinotix.utranslate.models

data class PhrasesColor(
    override val data: List<String> = emptyList(),
    override val langCode: String = "",
) : PhInt
