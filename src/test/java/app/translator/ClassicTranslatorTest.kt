/*
 * Checks that the translator built for the default translator type sends text to a local
 * translation server and publishes the result on its state flow. JUnit builds a new instance for
 * each test, so each test gets its own server and translator. setUp points the translate URL
 * property at that server before any test calls translate, and tearDown stops the server and
 * clears the property. The last test stops the server partway through to show how a failed request
 * is reported.
 */
package app.translator

import android.app.Application
import app.utils.AppUtils
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import translation.TranslatorType
import translation.server.TranslationServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ClassicTranslatorTest {
    private val server = TranslationServer.start()

    // Built as VoiceTranslatorFragment builds it.
    private val translator: Translator = when (TranslatorType.DEFAULT) {
        TranslatorType.DEFAULT -> ClassicTranslator()
    }

    @Before
    fun setUp() {
        System.setProperty(AppUtils.TRANSLATE_URL_PROPERTY, server.url)
    }

    @After
    fun tearDown() {
        server.stop()
        // Clearing the property keeps this server's URL from reaching other test classes that run
        // later in the same JVM.
        System.clearProperty(AppUtils.TRANSLATE_URL_PROPERTY)
    }

    @Test
    fun textIsTranslatedThroughTheWebService() = runBlocking {
        translator.translate("en", "es", "good morning")
        // first() reads the state's current value, so the assertion relies on translate having
        // published its result by the time it returns.
        assertEquals("buenos días", translator.state.first())
    }

    @Test
    fun aShortTextWithALongTranslationKeepsItsLastLetter() = runBlocking {
        // The input is 30 "we" words, 89 characters with spaces. The expected output is 30
        // "nosotros" words, 269 characters, so the whole longer translation must come through down
        // to its final "s".
        translator.translate("en", "es", List(30) { "we" }.joinToString(" "))
        assertEquals(List(30) { "nosotros" }.joinToString(" "), translator.state.first())
    }

    @Test
    fun aFailedRequestReplacesTheLastResultWithAnEmptyOne() = runBlocking {
        translator.translate("en", "de", "Good night")
        assertEquals("gute Nacht", translator.state.first())
        // With the server stopped, the next request fails, and the state must change from "gute
        // Nacht" to the empty string rather than keep the old result.
        server.stop()
        translator.translate("en", "de", "good morning")
        assertEquals("", translator.state.first())
    }
}
