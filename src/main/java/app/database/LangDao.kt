/*
 * Stores the first and second selected languages and a cache list for each; suspend methods read
 * or write once, and observe methods return flows of the same data.
 */
package app.database

import kotlinx.coroutines.flow.Flow

/**
 * The get methods resolve to null when their table is empty.
 */
interface LangDao {
    suspend fun getFirstLang(): FirstSelectedLang?

    suspend fun getSecondLang(): SecondSelectedLang?

    suspend fun insertFirstLang(firstSelectedLang: FirstSelectedLang)

    suspend fun insertFirstLangCache(firstLangCacheData: FirstLangCacheData)

    suspend fun insertSecondLang(secondSelectedLang: SecondSelectedLang)

    suspend fun insertSecondLangCache(secondLangCacheData: SecondLangCacheData)

    /**
     * Emits a nullable language, unlike the cache flows, which emit a list.
     */
    fun observeFirstLang(): Flow<FirstSelectedLang?>

    fun observeFirstLangCache(): Flow<List<FirstLangCacheData>>

    fun observeSecondLang(): Flow<SecondSelectedLang?>

    fun observeSecondLangCache(): Flow<List<SecondLangCacheData>>
}
