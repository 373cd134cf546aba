/*
 * Drives the language chooser from the translator screen through TranslatorHost and checks what
 * lands in the favorite DAO. open clicks a language button, waits for the chooser destination, and
 * then waits for its searchAdapter2 (the recent list) to be set. pick types a query that must
 * leave exactly one language, taps that row and waits to be back on the translator. Each test
 * seeds English and Spanish as the stored pair, then checks the DAO's first and second language as
 * well as the labels on screen.
 */
package com.brinotix.utranslate.ui.fragments

import app.database.FirstSelectedLang
import app.database.SecondSelectedLang
import com.brinotix.database.AppDatabase
import com.brinotix.utranslate.R
import com.brinotix.utranslate.runUntil
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * The chooser opened from the translator stores the chosen language, keeps it as recent, searches and swaps,
 * on the default screen (320x470 dp), where the language list and the recent list both show rows to tap.
 */
@RunWith(RobolectricTestRunner::class)
class ChooseLanguageTest {
    /**
     * JUnit creates a new test instance for each test, so every test gets its own host, which
     * tearDown closes.
     */
    private val host = TranslatorHost()
    /**
     * This is a getter, so it reads the AppDatabase from whichever Koin context is current when it
     * is called.
     */
    private val dao get() = GlobalContext.get().get<AppDatabase>().favoriteDao()

    @After
    fun tearDown() = host.close()

    private fun open(button: android.view.View): ChooseLanguageFragment {
        button.performClick()
        runUntil { host.nav.currentDestination?.id == R.id.languageFragment }
        // The fixed idles let the screen change and the list loading settle, around the wait for
        // the recent-list adapter.
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS)
        runUntil { host.screen<ChooseLanguageFragment>().searchAdapter2 != null }
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
        return host.screen()
    }

    /** Types [query] into the search field and taps the first language row left. */
    private fun pick(chooser: ChooseLanguageFragment, query: String) {
        chooser.binding.search.setQuery(query, false)
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        // "fren" and "germ" must each narrow the list to a single row before the tap at position
        // 0.
        assertEquals(1, chooser.langAdapter!!.itemCount)
        chooser.binding.langList.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        runUntil { host.nav.currentDestination?.id == R.id.voiceTranslatorFragment }
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
    }

    @Test
    fun theSecondLanguageIsChosenBySearchStoredAsRecentAndSwapped() {
        var translator = host.openTranslator()
        // Seeds English as the first language and Spanish as the second; every later assert is a
        // change against this pair.
        runBlocking { dao.insertFirstLang(FirstSelectedLang(0, "en")); dao.insertSecondLang(SecondSelectedLang(0, "es")) }
        pick(open(translator.binding.secondLangButton), "fren")
        assertEquals("fr", runBlocking { dao.getSecondLang()?.langCode })
        translator = host.screen()
        // The label follows the stored choice asynchronously, so the test waits for it before
        // asserting.
        runUntil { translator.binding.secondLangNameTop.text.toString() == "French" }
        assertEquals("French", translator.binding.secondLangNameTop.text.toString())

        val chooser = open(translator.binding.secondLangButton)
        runUntil { (chooser.searchAdapter2?.itemCount ?: 0) > 0 }
        // After one pick, the recent list holds French and nothing else.
        assertEquals(listOf("fr"), chooser.searchAdapter2!!.list.map { it.code }) // the recent languages
        // A positive height shows the recent row is actually laid out at this screen size, not
        // only counted by the adapter.
        assertTrue(chooser.binding.searchList.findViewHolderForAdapterPosition(0)!!.itemView.height > 0)
        chooser.binding.rotateButton.performClick()
        // The swap writes both sides concurrently, so the wait covers both writes.
        runUntil { runBlocking { dao.getFirstLang()?.langCode == "fr" && dao.getSecondLang()?.langCode == "en" } }
        assertEquals("en", runBlocking { dao.getSecondLang()?.langCode })
        // After the swap, French is on the first side, so the chooser's first label shows it.
        runUntil { chooser.binding.firstLangText.text.toString() == "French" }
        assertEquals("French", chooser.binding.firstLangText.text.toString())
    }

    @Test
    fun theSideTappedInTheChooserTakesThePick() {
        val translator = host.openTranslator()
        runBlocking { dao.insertFirstLang(FirstSelectedLang(0, "en")); dao.insertSecondLang(SecondSelectedLang(0, "es")) }
        val chooser = open(translator.binding.secondLangButton)
        val recent = chooser.searchAdapter2
        chooser.binding.firstLangClickArea.performClick()
        // Tapping the first side gives the chooser a new search adapter. Waiting for the reference
        // to change shows the switch happened before the search runs.
        runUntil { chooser.searchAdapter2 !== recent }
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
        pick(chooser, "germ")
        runBlocking {
            // Only the tapped first side takes the pick; the second side keeps the seeded Spanish.
            assertEquals("de", dao.getFirstLang()?.langCode)
            assertEquals("es", dao.getSecondLang()?.langCode)
        }
    }
}
