package app.translate.ui

import com.brinotix.base.languageoffline.RemoteModelStatus

/**
 * The state of a language's offline translation model: the same enum as RemoteModelStatus
 * (ABSENT, LOADING, DOWNLOADED, NONE), so the language chooser and the offline screen share it.
 */
typealias DownloadState = RemoteModelStatus
