/*
 * A chat message with its translation, displayed on the right side.
 */
package com.brinotix.utranslate.ui.fragments.conversation

data class RightData(
    val id:Int,
    val text:String,
    val translateText:String,
    val langCode:String
):TranslateData
