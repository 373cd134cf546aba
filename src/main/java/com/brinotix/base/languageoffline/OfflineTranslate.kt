/*
 * Manages offline ML Kit translation models: it checks free storage, downloads or deletes the
 * model for a language tag, and lists the language codes of downloaded models. Download and delete
 * resolve the tag through TranslateLanguage, then hand the model to RemoteModelManager, whose
 * tasks finish asynchronously. The caller's callback runs only on success. Failures and
 * unsupported tags show short toasts.
 */
package com.brinotix.base.languageoffline

import android.content.Context
import android.os.Environment
import android.os.StatFs
import android.widget.Toast
import com.brinotix.utranslate.R
import com.google.mlkit.common.model.DownloadConditions
import com.google.mlkit.common.model.RemoteModelManager
import com.google.mlkit.nl.translate.TranslateLanguage
import com.google.mlkit.nl.translate.TranslateRemoteModel
import java.io.File

class OfflineTranslate {

    // Free space on the data partition, in megabytes
    private fun getAvailableMemory(): Int {
        val path: File = Environment.getDataDirectory()
        val stat = StatFs(path.path)
        val blockSize = stat.blockSizeLong
        val availableBlocks = stat.availableBlocksLong
        // Integer division truncates: 50000 blocks of 4096 bytes give 204,800,000 bytes, which
        // becomes 195 MB.
        val freeSpace = (availableBlocks * blockSize / 1048576).toInt()
        return freeSpace
    }

    fun isAvailableMemory():Boolean{
        // The comparison is strictly greater, so exactly 110 MB counts as too little.
        return getAvailableMemory() > 110
    }

    fun downloadLanguageModel(context: Context, newLocaleCode: String, function: () -> Unit) {
        // Storage is checked before the tag lookup, so low storage shows its toast even for an
        // unsupported tag.
        if (!OfflineTranslate().isAvailableMemory()){
            Toast.makeText(context, context.getString(R.string.not_available_memory), Toast.LENGTH_SHORT).show()
            return
        }
        // touch is null only when fromLanguageTag finds no supported language; otherwise it holds
        // the download task.
        val touch = TranslateLanguage.fromLanguageTag(newLocaleCode)?.let { language ->
            val model = TranslateRemoteModel.Builder(language).build()
            // No conditions are set, so the download is not limited to Wi-Fi or charging.
            val conditions = DownloadConditions.Builder().build()
            RemoteModelManager.getInstance()
                .download(model, conditions)
                .addOnSuccessListener {
                    // This runs later, when the task succeeds, not before this method returns.
                    function()
                }
                .addOnFailureListener {
                    Toast.makeText(context, context.getString(R.string.lang_pack_not_download), Toast.LENGTH_SHORT).show()
                }
        }
        if (touch == null) Toast.makeText(
            context,
            context.getString(R.string.language_dont_support),
            Toast.LENGTH_SHORT
        ).show()
    }

    /**
     * An unsupported tag makes this call do nothing: no toast and no callback.
     */
    fun deleteLanguageModel(context: Context, newLocaleCode: String, function: () -> Unit) {
        TranslateLanguage.fromLanguageTag(newLocaleCode)?.let { language ->
            val model = TranslateRemoteModel.Builder(language).build()
            RemoteModelManager.getInstance()
                .deleteDownloadedModel(model)
                .addOnSuccessListener {
                    function()
                    Toast.makeText(context, context.getString(R.string.lng_model_delete), Toast.LENGTH_SHORT)
                        .show()
                }
                .addOnFailureListener {
                    Toast.makeText(context, context.getString(R.string.lng_model_not_delete), Toast.LENGTH_SHORT)
                        .show()
                }
        }
    }

    fun getDownloadedLanguagesList(listener: OnDownloadedLanguagesListListener) {
        val modelManager = RemoteModelManager.getInstance()
        modelManager.getDownloadedModels(TranslateRemoteModel::class.java)
            .addOnSuccessListener { models ->
                val translateRemoteModelList =
                    models.map { translateRemoteModel -> translateRemoteModel.language }
                listener.onSuccess(translateRemoteModelList)
            }
            .addOnFailureListener { e ->
                println("getDownloadedModels() failed")
                e.printStackTrace()
            }
    }

    interface OnDownloadedLanguagesListListener {
        fun onSuccess(downloadedLanguages: List<String>)
    }
}
