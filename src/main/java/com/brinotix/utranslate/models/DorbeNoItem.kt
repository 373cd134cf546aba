/*
 * PhraseItem row holding an id, two Int resources, a PhInt list and a logFireba string.
 */
package com.brinotix.utranslate.models

data class DorbeNoItem(
    val id:Int,
    val resId: Int,
    val text: Int,
    val map: List<PhInt>,
    val logFireba: String
) : PhraseItem
