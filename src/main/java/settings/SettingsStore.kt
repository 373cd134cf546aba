package settings

import android.app.Activity
import app.model.LanguageState
import kotlinx.coroutines.flow.Flow

/**
 * The stored first and second language and the names of the offered languages.
 */
interface SettingsStore {
    fun getLanguages(): ArrayList<LanguageState>
    suspend fun getFirstLangCode(): String
    suspend fun getSecondLangCode(): String
    fun observeFirstLanguageChanges(): Flow<LanguageState>
    fun observeSecondLanguageChanges(): Flow<LanguageState>
    suspend fun updateFirstLanguage(langCode: String)
    suspend fun setSecondLanguage(langCode: String)
    fun change()
    fun loadLanguageNames(activity: Activity)
    fun getLanguageName(langCode: String): String
}
