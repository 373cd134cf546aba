/*
 * Stores and reads the user's two selected translation languages through the favorite DAO, and
 * turns language codes into display names using two string-array resources matched by position.
 * When nothing is stored, the first language falls back to the device locale and the second to the
 * default code of SecondSelectedLang. The observe methods map DAO flows to LanguageState values on
 * the IO dispatcher. change swaps the two selections by reading both before writing both, then
 * records each new value in a cache table with a timestamp in seconds.
 */
package app.translate

import android.app.Activity
import android.app.Application
import app.database.FirstLangCacheData
import app.database.FirstSelectedLang
import app.database.SecondLangCacheData
import app.database.SecondSelectedLang
import app.model.LanguageState
import com.brinotix.utranslate.R
import settings.SettingsStore
import com.brinotix.database.AppDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Date
import java.util.Locale

internal class LanguagesUtilImpl(application: Application, private val database: AppDatabase) :
    SettingsStore {

    /**
     * Used only by change, so a swap runs on the IO dispatcher without being tied to whoever
     * called it.
     */
    private val scope = CoroutineScope(Dispatchers.IO)

    private val langCodes: Array<String>
    /**
     * A var because loadLanguageNames can replace it after construction, while the codes stay
     * fixed.
     */
    private var langNames: Array<String>

    init {
        langNames = application.resources.getStringArray(R.array.language_names)
        langCodes = application.resources.getStringArray(R.array.language_codes)
    }

    override fun getLanguages(): ArrayList<LanguageState> {
        // Each name is looked up against whatever langNames holds at call time.
        return ArrayList(langCodes.map { code -> LanguageState(code, getLanguageName(code)) })
    }

    override suspend fun getSecondLangCode(): String {
        return withContext(Dispatchers.IO) {
            database.favoriteDao().getSecondLang()?.langCode ?: SecondSelectedLang().langCode
        }
    }

    override fun observeFirstLanguageChanges(): Flow<LanguageState> {
        return database.favoriteDao().observeFirstLang()
            .map { selectedLang ->
                val code = selectedLang?.langCode ?: Locale.getDefault().language
                // Only the name lookup gets the trimmed code; the emitted state keeps the stored
                // code unchanged.
                LanguageState(code, getLanguageName(code.trim()))
            }
            .flowOn(Dispatchers.IO)
    }

    override fun observeSecondLanguageChanges(): Flow<LanguageState> {
        return database.favoriteDao().observeSecondLang()
            .map { selectedLang ->
                val code = selectedLang?.langCode ?: SecondSelectedLang().langCode
                val trimmedCode = code.trim()
                LanguageState(code, getLanguageName(trimmedCode))
            }
            .flowOn(Dispatchers.IO)
    }

    override suspend fun setSecondLanguage(langCode: String) {
        database.favoriteDao().insertSecondLang(SecondSelectedLang(0, langCode))
    }

    override fun change() {
        scope.launch {
            // 1. Collect current values first
            val firstDeferred = async {
                database.favoriteDao().getFirstLang()?.langCode ?: Locale.getDefault().language
            }
            val secondDeferred = async {
                database.favoriteDao().getSecondLang()?.langCode ?: SecondSelectedLang().langCode
            }

            // Both reads must finish before either write, or a read could see the other slot's new
            // value and both slots would end up with the same code.
            val firstValue = firstDeferred.await()
            val secondValue = secondDeferred.await()

            // 2. Execute writes after reads complete (swap logic)
            async { database.favoriteDao().insertFirstLang(FirstSelectedLang(0, secondValue)) }
            async { database.favoriteDao().insertSecondLang(SecondSelectedLang(0, firstValue)) }

            // The cache rows get the swapped values and the current time in whole seconds, e.g.
            // 5000 ms becomes 5.
            database.favoriteDao()
                .insertFirstLangCache(FirstLangCacheData(secondValue, (Date().time / 1000).toInt()))
            database.favoriteDao()
                .insertSecondLangCache(SecondLangCacheData(firstValue, (Date().time / 1000).toInt()))
        }
    }

    override fun loadLanguageNames(activity: Activity) {
        langNames = try {
            activity.resources.getStringArray(R.array.language_names)
        } catch (e: Exception) {
            // With an empty names array, getLanguageName returns "en" for every code.
            arrayOf()
        }
    }

    override suspend fun updateFirstLanguage(langCode: String) {
        withContext(Dispatchers.IO) {
            database.favoriteDao().insertFirstLang(FirstSelectedLang(0, langCode))
        }
    }

    override suspend fun getFirstLangCode(): String {
        return withContext(Dispatchers.IO) {
            database.favoriteDao().getFirstLang()?.langCode ?: Locale.getDefault().language
        }
    }

    override fun getLanguageName(langCode: String): String {
        // Unknown codes fall back to the first name, then to "en"
        val index = langCodes.indexOf(if (langCode == "zh") "zh-CN" else langCode)
        return if (index == -1) langNames.getOrNull(0) ?: "en" else langNames.getOrNull(index)
            ?: "en"
    }
}
