package com.brinotix.utranslate.ui.languageoffline

/**
 * Model state per language; it is separate from the com.brinotix.base enum.
 */
enum class RemoteModelStatus {
    ABSENT, LOADING, DOWNLOADED, NONE
}
