/*
 * Lists four states a remote model can take; the constants carry no data.
 */
package com.brinotix.base.languageoffline

enum class RemoteModelStatus {
    ABSENT,LOADING,DOWNLOADED,NONE
}
