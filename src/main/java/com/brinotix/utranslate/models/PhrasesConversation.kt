/*
 * PhInt implementation; if omitted, data is an empty list and langCode is an empty string.
 */
package com.brinotix.utranslate.models

data class PhrasesConversation(
    override val data: List<String> = emptyList(),
    override val langCode: String = "",
) : PhInt
