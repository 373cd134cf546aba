/*
 * Finds the language codes of downloads that the system DownloadManager is currently running and
 * publishes them through loadingLanguagesList. The query and title parsing run on the IO
 * dispatcher, and the result is then set on the main thread, so observers receive one complete
 * list per call, which is empty when nothing is running.
 */
package com.brinotix.utranslate.ui.languageoffline

import android.app.Application
import android.app.DownloadManager
import android.content.Context
import android.database.Cursor
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class OfflineLanguagesViewModel(private val mApplication: Application) :
    AndroidViewModel(mApplication) {

    val loadingLanguagesList = MutableLiveData<List<String>>()

    fun checkForDownloadingLanguages() {
        viewModelScope.launch(Dispatchers.IO) {
            val languagesList = mutableListOf<String>()
            val downloadManager =
                mApplication.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            val cursor: Cursor =
                downloadManager.query(DownloadManager.Query().setFilterByStatus(DownloadManager.STATUS_RUNNING))

            cursor.use {
            while (cursor.moveToNext()) {
                val title = cursor.getString(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TITLE))
                // The title is split on dots and underscores and the first piece that is neither
                // en nor zip is kept, so en_de.zip gives de; if every piece is en or zip, first
                // throws.
                val lngModelCode = title.split(".", "_").first { it != "en" && it != "zip" }
                languagesList.add(lngModelCode)
            }
            }

            withContext(Dispatchers.Main) {
                loadingLanguagesList.value = languagesList
            }
        }

    }
}
