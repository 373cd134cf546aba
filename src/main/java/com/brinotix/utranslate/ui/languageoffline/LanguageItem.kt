package com.brinotix.utranslate.ui.languageoffline

import com.brinotix.base.languageoffline.RemoteModelStatus

/**
 * status is a var so an item's state can be changed in place; its type is the com.brinotix.base
 * enum.
 */
data class LanguageItem(
    val name: String = "",
    val code: String = "",
    var status: RemoteModelStatus = RemoteModelStatus.NONE
)
