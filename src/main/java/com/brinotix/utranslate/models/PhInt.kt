/*
 * Contract for a list of strings paired with a single language code string.
 */
package com.brinotix.utranslate.models

interface PhInt{
    val data: List<String>
    val langCode: String
}
