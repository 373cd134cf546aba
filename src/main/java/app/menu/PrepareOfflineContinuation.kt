/*
 * Looks up which translation models are on the device, then starts a translation of the current
 * input text. A handler built from the stored language pair and that text receives the list of
 * downloaded models; a failed lookup goes to ModelDownloadCallback.
 */
package app.menu

import app.database.FirstSelectedLang
import app.database.SecondSelectedLang
import app.translate.ui.FunctionWrapper
import app.translate.ui.LanguageListAction
import app.translate.ui.ModelDownloadCallback
import com.brinotix.utranslate.ui.fragments.VoiceTranslatorFragment
import com.google.mlkit.common.model.RemoteModelManager
import com.google.mlkit.nl.translate.TranslateRemoteModel
import java.util.Locale

suspend fun VoiceTranslatorFragment.prepareOfflineAndTranslate() {
    // If no first language is stored, the device locale's language code is used instead, for
    // example "en" on an English-locale device.
    val firstLang = database.favoriteDao().getFirstLang() ?: FirstSelectedLang().apply {
        langCode = Locale.getDefault().language
    }
    val secondLang = database.favoriteDao().getSecondLang() ?: SecondSelectedLang()

    // The input text is read once here, so the handler keeps this text as a fixed string.
    val handler = TranslateOnLanguagesReady(
        firstLang.langCode,
        secondLang.langCode,
        binding.inputText.text.toString(),
        this
    )
    // Checks which translation models are already on the device
    RemoteModelManager.getInstance()
        .getDownloadedModels(TranslateRemoteModel::class.java)
        .addOnSuccessListener(FunctionWrapper(LanguageListAction(handler)))
        .addOnFailureListener(ModelDownloadCallback())
}
