/*
 * Drives the text translator through TranslatorHost: language rows go into the favorite DAO, a
 * phrase is typed, the translate button is tapped, and the test waits on the result view before
 * acting on it. The first test then checks the clipboard, the share chooser and the speech shadow
 * in that order, each after the translation has arrived, and ends by swapping the languages. The
 * second test runs two translations and reads the history table. JUnit makes a new instance per
 * test, so each test has its own host, and tearDown closes it so the next test starts clean.
 */
package com.brinotix.utranslate.ui.fragments

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.speech.tts.TextToSpeech
import android.view.View
import app.database.FirstSelectedLang
import app.database.SecondSelectedLang
import com.brinotix.database.AppDatabase
import com.brinotix.utranslate.runUntil
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tts.SpeechTranslator

/** Text translation: type, translate through ClassicTranslator and the stand-in server; copy, share, speak, swap. */
@RunWith(RobolectricTestRunner::class)
class TextTranslationTest {
    private val host = TranslatorHost()
    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = host.close()

    @Test
    fun typedTextIsTranslatedThenCopiedSharedSpokenAndTheLanguagesSwapped() {
        val screen = host.openTranslator()
        // The DAO comes from the Koin graph that the started app built, so it can only be fetched
        // after openTranslator.
        val dao = GlobalContext.get().get<AppDatabase>().favoriteDao()
        runBlocking {
            dao.insertFirstLang(FirstSelectedLang(0, "en"))
            dao.insertSecondLang(SecondSelectedLang(0, "es"))
        }
        screen.binding.text.setText("good morning")
        screen.binding.btnVoiceTranslate.performClick()
        // Translation finishes asynchronously, so the test waits for the result view before
        // asserting on it.
        runUntil { screen.binding.text3.text.toString() == "buenos días" }
        assertEquals("buenos días", screen.binding.text3.text.toString())

        screen.binding.btnCopyResult.performClick()
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The copy button is expected to put the typed source text on the clipboard, not the
        // translation.
        assertEquals("good morning", clipboard.primaryClip!!.getItemAt(0).text.toString())

        screen.binding.btnShareResult.performClick()
        // nextStartedActivity takes the next started intent off Robolectric's queue; sharing is
        // expected to start a chooser that wraps an intent whose EXTRA_TEXT is the typed text.
        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("good morning", send.getStringExtra(Intent.EXTRA_TEXT))

        // The device's speech engine reports that it started (Robolectric's engine never calls back).
        val tts = shadowOf(GlobalContext.get().get<SpeechTranslator>().tts)
        tts.onInitListener.onInit(TextToSpeech.SUCCESS)
        screen.binding.boxAppleTranslate.performClick()
        // lastSpokenText stays null until something is spoken, so the wait ends at the first
        // utterance; tapping the box is expected to speak the translation, not the source.
        runUntil { tts.lastSpokenText != null }
        assertEquals("buenos días", tts.lastSpokenText)

        screen.binding.swapLangButton.performClick()
        // The swap writes both rows asynchronously, so each check reads the first row in its own
        // runBlocking; the assertions then confirm that both codes traded places.
        runUntil { runBlocking { dao.getFirstLang()?.langCode } == "es" }
        runBlocking {
            assertEquals("es", dao.getFirstLang()?.langCode)
            assertEquals("en", dao.getSecondLang()?.langCode)
        }
        // The header label changes after the stored codes do, so it gets its own wait; the code es
        // is expected to show as the name Spanish.
        runUntil { screen.binding.firstLangNameTop.text.toString() == "Spanish" }
        assertEquals("Spanish", screen.binding.firstLangNameTop.text.toString())
    }

    @Test
    fun eachResultIsSavedToHistoryAndTheSpinnerHides() {
        val screen = host.openTranslator()
        val database = GlobalContext.get().get<AppDatabase>()
        runBlocking {
            database.favoriteDao().insertFirstLang(FirstSelectedLang(0, "en"))
            database.favoriteDao().insertSecondLang(SecondSelectedLang(0, "es"))
        }
        // Each pair is a typed phrase and the exact result the translation server is expected to
        // return for en to es.
        for ((phrase, result) in listOf("good morning" to "buenos días", "thank you my friend" to "gracias mi amigo")) {
            screen.binding.text.setText(phrase)
            screen.binding.btnVoiceTranslate.performClick()
            runUntil { screen.binding.text3.text.toString() == result }
            // The spinner is expected to end INVISIBLE rather than GONE. Each round waits for both
            // the result and the spinner before the next phrase is typed, so the two requests
            // never overlap.
            runUntil { screen.binding.progressBarFrom.visibility == View.INVISIBLE }
            assertEquals(View.INVISIBLE, screen.binding.progressBarFrom.visibility)
        }
        // Rows are compared in the order getAll returns them: one row per translation, oldest
        // first, holding the source code, source text, target code and result.
        val rows = runBlocking { database.historyDao().getAll() }
        assertEquals(
            listOf(listOf("en", "good morning", "es", "buenos días"), listOf("en", "thank you my friend", "es", "gracias mi amigo")),
            rows.map { listOf(it.textLangCode, it.text, it.translateLangCode, it.translate) }
        )
    }
}
