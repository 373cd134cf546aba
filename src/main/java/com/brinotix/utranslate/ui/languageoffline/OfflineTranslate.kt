/*
 * Wraps ML Kit's RemoteModelManager to download, delete and list on-device translation models
 * keyed by a language tag. Download and delete resolve the tag with
 * TranslateLanguage.fromLanguageTag, build a TranslateRemoteModel and attach Task listeners, so
 * results arrive asynchronously. On success they run the caller's callback, and on failure they
 * show a Toast. Listing maps the downloaded models to language codes and passes them to an
 * OnDownloadedLanguagesListListener.
 */
package com.brinotix.utranslate.ui.languageoffline

import android.content.Context
import android.os.Environment
import android.os.StatFs
import android.widget.Toast
import com.brinotix.utranslate.R
import com.google.android.gms.tasks.Task
import com.google.mlkit.common.model.DownloadConditions
import com.google.mlkit.common.model.RemoteModelManager
import com.google.mlkit.nl.translate.TranslateLanguage
import com.google.mlkit.nl.translate.TranslateRemoteModel

class OfflineTranslate {
    /**
     * Free space on the data partition in MiB, computed as block size times available blocks; for
     * example, 4096-byte blocks with 51200 free give 209715200 bytes, which is 200. Returns 0 when
     * the data directory path is null.
     */
    private fun getAvailableMemory(): Int {
        var result = 0
        val path = Environment.getDataDirectory()
        val stat = path?.path?.let { StatFs(it) }
        val blockSize = stat?.blockSizeLong
        val availableBlocks = stat?.availableBlocksLong
        blockSize?.let {
            if (availableBlocks != null) {
                result = ((it * availableBlocks) / 1024 / 1024).toInt()
            }
        }
        return result
    }

    /**
     * True only when more than 110 MiB are free, so exactly 110 fails.
     */
    fun isAvailableMemory() = getAvailableMemory() > 110

    fun downloadLanguageModel(context: Context, newLocaleCode: String, function: () -> Unit) {
        // The space check is made by the base module's OfflineTranslate, not by this class's own
        // isAvailableMemory.
        val memory = com.brinotix.base.languageoffline.OfflineTranslate()

        if (memory.isAvailableMemory()) {
            // Null when the tag is not a supported language; otherwise the download task has
            // started and its outcome arrives later through the listeners.
            val downloadLanguages: Task<Void>? = TranslateLanguage.fromLanguageTag(newLocaleCode)
                ?.let { TranslateRemoteModel.Builder(it).build() }
                ?.let {
                    // Default DownloadConditions set no Wi-Fi or charging requirement for the
                    // download.
                    RemoteModelManager.getInstance()
                        .download(it, DownloadConditions.Builder().build())
                        .addOnSuccessListener {
                            function()
                        }

                        .addOnFailureListener {
                            Toast.makeText(
                                context,
                                context.getString(R.string.lang_pack_not_download),
                                Toast.LENGTH_SHORT
                            )
                                .show()
                        }
                }

            if (downloadLanguages == null) {
                Toast.makeText(
                    context,
                    context.getString(R.string.language_dont_support),
                    Toast.LENGTH_SHORT
                ).show()
            }
        } else {
            Toast.makeText(
                context,
                context.getString(R.string.not_available_memory),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    fun deleteLanguageModel(context: Context, newLocaleCode: String, function: () -> Unit) {
        val translateLanguage = TranslateLanguage.fromLanguageTag(newLocaleCode)
        // An unsupported tag does nothing: no Toast is shown and the callback is not run.
        if (translateLanguage != null) {
            val model: TranslateRemoteModel = TranslateRemoteModel.Builder(translateLanguage).build()
            val modelManager = RemoteModelManager.getInstance()
            modelManager.deleteDownloadedModel(model)
                .addOnSuccessListener {
                    // The callback runs before the confirmation Toast is shown.
                    function()
                    Toast.makeText(
                        context,
                        context.getString(R.string.lng_model_delete),
                        Toast.LENGTH_SHORT
                    ).show()
                }
                .addOnFailureListener {
                    Toast.makeText(
                        context,
                        context.getString(R.string.lng_model_not_delete),
                        Toast.LENGTH_SHORT
                    ).show()
                }
        }
    }

    fun getDownloadedLanguagesList(listener: OnDownloadedLanguagesListListener) {
        val modelManager = RemoteModelManager.getInstance()
        modelManager.getDownloadedModels(TranslateRemoteModel::class.java)
            .addOnSuccessListener { downloadedLanguages ->

                val downloadedLanguagesList = downloadedLanguages.map { it.language }
                listener.onSuccess(downloadedLanguagesList)
            }
            .addOnFailureListener { e ->
                println("getDownloadedModels() failed")
                // On failure only the stack trace is printed and the listener is never called, so
                // callers get no result.
                e.printStackTrace()
            }
    }

    /**
     * Receives the language codes of the downloaded models; it is called only on success.
     */
    interface OnDownloadedLanguagesListListener {
        fun onSuccess(downloadedLanguages: List<String>)
    }
}
