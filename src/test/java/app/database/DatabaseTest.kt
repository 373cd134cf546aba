/*
 * Checks the Room DAOs of the AppDatabase that DatabaseModule provides, built through Koin on the
 * Robolectric application. Each test writes rows and reads them back: the first-language row,
 * history and purchase rows, the recent-language cache, and a conversation with its translation
 * list.
 */
package app.database

import android.app.Application
import com.brinotix.database.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.Date

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DatabaseTest {
    /**
     * Lazy, so Koin starts only when a test first touches the database; tearDown closes it and
     * stops Koin, so the next test can start Koin again.
     */
    private val database: AppDatabase by lazy {
        startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            modules(DatabaseModule.module)
        }.koin.get()
    }

    @After
    fun tearDown() {
        database.close()
        stopKoin()
    }

    @Test
    fun rowsAreWrittenAndReadBackThroughTheDaos() = runBlocking {
        val langDao = database.favoriteDao()
        assertNull(langDao.getFirstLang())
        langDao.insertFirstLang(FirstSelectedLang(1, "de"))
        // Both rows use id 1, so the second insert replaces the first and the observed code is fr,
        // not de.
        langDao.insertFirstLang(FirstSelectedLang(1, "fr"))
        assertEquals("fr", langDao.observeFirstLang().first()?.langCode)

        database.historyDao().insert(HistoryDb(0, "en", "cat", "de", "Katze", Date(1000), 1))
        val history = database.historyDao().getAll().single()
        assertEquals("Katze", history.translate)
        database.historyDao().delete(history)
        // After delete the table is empty again.
        assertEquals(0, database.historyDao().getAll().size)

        // The purchase row keeps the flag it is given; the default row is unpaid.
        assertEquals(true, Prem().prIdNeeded)
        database.purchaseDao().insertPrem(Prem(1, false))
        assertEquals(false, database.purchaseDao().observe().first()?.prIdNeeded)
    }

    @Test
    fun recentLanguagesKeepTheThreeNewest() = runBlocking {
        val langDao = database.favoriteDao()
        // Dates 10, 40, 20 and 30: newest first that gives fr (40), it (30), es (20), and de (10),
        // the oldest, is left out.
        listOf("de" to 10, "fr" to 40, "es" to 20, "it" to 30).forEach { (code, date) ->
            langDao.insertFirstLangCache(FirstLangCacheData(code, date))
        }
        assertEquals(listOf("fr", "it", "es"), langDao.observeFirstLangCache().first().map { it.langCode })
    }

    @Test
    fun conversationKeepsItsTranslationsAsJson() = runBlocking(Dispatchers.IO) {
        val translations = arrayListOf(TranslateData(1, "hello", "hallo", true, "de"), TranslateData(2, "yes", "ja", false, "en"))
        database.translationDao().insert(ConversationTranslateData("c1", "trip", "en", "de", 5L, translations, 0))
        val saved = database.translationDao().getById("c1")
        // The list read back must equal the one written, element by element.
        assertEquals(translations, saved.translations)
        database.translationDao().deleteById("c1")
        // After deleteById, the lookup by the conversation's name returns null.
        assertNull(database.translationDao().getByName("trip"))
    }
}
