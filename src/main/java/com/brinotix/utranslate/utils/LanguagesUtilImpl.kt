/*
 * Maps language codes to display names from two parallel string-array resources, and reads, writes
 * and observes the first and second selected languages through the database's language DAO. When
 * no row is stored, reads fall back to a default entity. The first language defaults to the device
 * locale's language, and the second to SecondSelectedLang's default code. The swap in change() is
 * launched on the class's own IO scope and returns before the database work finishes.
 */
package com.brinotix.utranslate.utils

import android.app.Activity
import android.content.Context
import com.brinotix.base.LanguagesUtil
import com.brinotix.base.entities.LanguageData
import com.brinotix.database.AppDatabase
import com.brinotix.database.FirstLangCacheData
import com.brinotix.database.FirstSelectedLang
import com.brinotix.database.SecondLangCacheData
import com.brinotix.database.SecondSelectedLang
import com.brinotix.utranslate.R
import com.brinotix.utranslate.ui.languageoffline.LanguageItem
import com.brinotix.utranslate.ui.languageoffline.OfflineLanguagesUtil
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

class LanguagesUtilImpl(
    private val context: Context,
    private val database: AppDatabase
) : LanguagesUtil, OfflineLanguagesUtil {

    /**
     * langCodeList and langList are matched by index, so both arrays must list languages in the
     * same order and the name array must be at least as long as the code array.
     */
    private val langCodeList = context.resources.getStringArray(R.array.language_code)
    private var langList = context.resources.getStringArray(R.array.language_name)
    private val scope = CoroutineScope(Dispatchers.IO)

    override suspend fun getSecondLangCode(): String {
        return withContext(Dispatchers.IO) {
            database.languageDao().getSecondLang()?.langCode ?: SecondSelectedLang().langCode
        }
    }

    override suspend fun updateSecondLanguage(langCode: String) {
        // Writes the single row with id 0 on the caller's dispatcher, unlike updateFirstLanguage,
        // which switches to Dispatchers.IO.
        database.languageDao().updateSecondLang(SecondSelectedLang(0, langCode))
    }

    override suspend fun getFirstLangCode(): String {
        return withContext(Dispatchers.IO) {
            (database.languageDao().getFirstLang()
                ?: FirstSelectedLang().apply { langCode = Locale.getDefault().language }).langCode
        }
    }

    // Swaps the first and second selected languages and records them in the caches.
    override fun change() {
        scope.launch {
            // Both current codes are read concurrently and awaited before any write, so each new
            // value comes from the state before the swap.
            val deferredFL =
                async { (database.languageDao().getFirstLang() ?: FirstSelectedLang().apply { langCode = Locale.getDefault().language }).langCode }
            val deferredSL =
                async { (database.languageDao().getSecondLang() ?: SecondSelectedLang()).langCode }

            val firstCode = deferredFL.await()
            val secondCode = deferredSL.await()

            // These two updates are not awaited, so the cache writes below may run before or
            // alongside them, though the launched coroutine completes only after both children
            // finish.
            async { database.languageDao().updateFirstLang(FirstSelectedLang(0, secondCode)) }
            async { database.languageDao().updateSecondLang(SecondSelectedLang(0, firstCode)) }

            // Timestamps are whole seconds, e.g. 12,345,678 ms divided by 1000 gives 12,345,
            // stored as Int.
            database.languageDao().updateFirstCache(
                FirstLangCacheData(secondCode, (Date().time / 1000).toInt())
            )
            database.languageDao().updateSecondCache(
                SecondLangCacheData(firstCode, (Date().time / 1000).toInt())
            )
        }
    }

    override fun getLangNameByCode(langCode: String): String {
        // The code array holds "zh-CN" rather than "zh". Unknown codes fall back to the first
        // name: "xx" gives an indexOf of -1, so langList[0] is returned.
        val fCode = if (langCode == "zh") "zh-CN" else langCode
        val index = langCodeList.indexOf(fCode)
        return if (index == -1) langList[0] else langList[index]
    }

    override fun getAllLanguages(): ArrayList<LanguageData> {
        // Each name goes through getLangNameByCode, so the lookup and fallback rules apply here
        // too.
        return langCodeList.map { LanguageData(it, getLangNameByCode(it)) }.toCollection(ArrayList())
    }

    override fun getOfflineLanguages(): MutableList<LanguageItem> {
        return langCodeList
            .map { LanguageItem(it, getLangNameByCode(it)) }
            .toMutableList()
    }

    override fun initLangNames(activity: Activity) {
        // Only the names are replaced, using the activity's resources, so later lookups follow
        // that activity's configuration. The code list still comes from the constructor's context.
        langList = activity.resources.getStringArray(R.array.language_name)
    }

    override fun observeFirstLanguageChanges(): Flow<LanguageData> {
        return database.languageDao().getFirstLangFlow()
            .map { firstLangEntity ->
                val selected = firstLangEntity ?: FirstSelectedLang().apply {
                    langCode = Locale.getDefault().language
                }

                LanguageData(
                    code = selected.langCode,
                    name = getLangNameByCode(selected.langCode.trim())
                )
            }
            .flowOn(Dispatchers.IO)
    }

    override suspend fun updateFirstLanguage(langCode: String){
        withContext(Dispatchers.IO) {
            database.languageDao().updateFirstLang(FirstSelectedLang(0, langCode))
        }
    }


    override fun observeSecondLanguageChanges(): Flow<LanguageData> {
        return database.languageDao().getSecondLangFlow()
            .map { secondLangEntity ->
                val selected = secondLangEntity ?: SecondSelectedLang()
                LanguageData(
                    code = selected.langCode,
                    name = getLangNameByCode(selected.langCode.trim())
                )
            }
            .flowOn(Dispatchers.IO)
    }

}
