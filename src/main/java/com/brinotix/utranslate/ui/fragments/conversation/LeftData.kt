/*
 * A chat message with its translation, displayed on the left side.
 */
package com.brinotix.utranslate.ui.fragments.conversation

data class LeftData(
    val id:Int,
    val text:String,
    val translateText:String,
    val langCode:String
):TranslateData
