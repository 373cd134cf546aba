/*
 * Loads the bundled data.json asset through Gson into PrData and checks that all fifteen phrase
 * categories are present and that each has at least an English and a Spanish entry. It also checks
 * that, within a category, every language holds the same number of phrases. Robolectric runs it
 * with a plain Application, so the asset manager works but the app's own startup code does not
 * run.
 */
package com.brinotix.utranslate.models

import android.app.Application
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PhraseDataTest {

    @Test
    fun assetParsesIntoAlignedPhraseLists() {
        // Read as App.onCreate reads it.
        val json = RuntimeEnvironment.getApplication().assets.open("data.json")
            .bufferedReader().use { it.readText() }
        val data = Gson().fromJson(json, PrData::class.java)
        val categories = with(data) {
            listOf(
                phrasesCar, phrasesColor, phrasesConversation, phrasesDate, phrasesHotel,
                phrasesMonth, phrasesNumbers, phrasesPayment, phrasesRestaurant, phrasesServices,
                phrasesSickness, phrasesSigns, phrasesStore, phrasesTransportation, phrasesWeek
            )
        }
        // Adding a category field to PrData means adding it to the list above and raising this
        // count.
        assertEquals(15, categories.size)
        for (entries in categories) {
            assertTrue(entries.isNotEmpty())
            // The phrase screen pairs the first language's phrase i with the second's phrase i;
            // the defaults are the device language (English here) and Spanish.
            val codes = entries.map { it.langCode }
            assertTrue(codes.toString(), codes.containsAll(listOf("en", "es")))
            val size = entries.first().data.size
            assertTrue(size > 0)
            // Equal lengths are what let phrase i of one language line up with phrase i of
            // another. The langCode is the failure message, so a short language is named in the
            // report.
            entries.forEach { assertEquals(it.langCode, size, it.data.size) }
        }
    }
}
