/*
 * Runs the conversation screen end to end. Before any activity exists, setUp points the app at a
 * local translation server, marks onboarding done, stores en and es through SettingsStore and
 * grants the microphone. openConversation launches MainActivity, waits for the menu and navigates
 * to the conversation fragment. speak taps one side's microphone, runs the InvisibleActivity
 * permission screen through its lifecycle, and feeds words through the speech helper's recognizer
 * shadow until a new chat item appears. The test translates one message from each side, saves the
 * chat under a name through SoftInputDialog, checks the refusals for a short name and a duplicate
 * name, and swaps the languages in the store.
 */
package com.brinotix.utranslate.ui.fragments.conversation

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.speech.SpeechRecognizer
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import app.dialog.SoftInputDialog
import app.translate.AppPreferences
import app.utils.AppUtils
import com.brinotix.database.AppDatabase
import com.brinotix.utranslate.App
import com.brinotix.utranslate.R
import com.brinotix.utranslate.runUntil
import com.brinotix.utranslate.ui.MainActivity
import com.brinotix.utranslate.utils.permission.core.activity.InvisibleActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import settings.SettingsStore
import translation.server.TranslationServer

/** Conversation mode: each side speaks (fed through the recognizer's shadow), is translated into the chat; save, swap. */
@RunWith(RobolectricTestRunner::class)
class ConversationTest {
    /**
     * Started for each test instance and stopped in tearDown; setUp gives its url to the app.
     */
    private val server = TranslationServer.start()
    private lateinit var controller: ActivityController<MainActivity>
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * These getters fetch from Koin on each use, so they only work while Koin is running; setUp
     * already calls store before any activity is built.
     */
    private val store: SettingsStore get() = GlobalContext.get().get()
    private val database: AppDatabase get() = GlobalContext.get().get()

    @Before
    fun setUp() {
        System.setProperty("ads.api.url", "http://127.0.0.1:${java.net.ServerSocket(0).use { it.localPort }}")
        System.setProperty(AppUtils.TRANSLATE_URL_PROPERTY, server.url)
        // commit writes synchronously, so the flag is stored before MainActivity is built.
        AppPreferences(app).preferences.edit().putBoolean("ONBOARD", true).commit()
        App.showAds = false
        // With en first and es second, the left side is expected to translate into Spanish and the
        // right side into English.
        runBlocking { store.updateFirstLanguage("en"); store.setSecondLanguage("es") }
        // Because the microphone is granted up front, the permission screen in speak can run
        // straight through to destroy.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
    }

    @After
    fun tearDown() {
        controller.pause().stop().destroy() // AppCompat keeps live activities in a static list
        server.stop()
        System.clearProperty("ads.api.url")
        System.clearProperty(AppUtils.TRANSLATE_URL_PROPERTY)
        // Each app start starts Koin, so it is stopped for the next test's start.
        stopKoin()
    }

    private fun openConversation(): ConversationFragment {
        controller = Robolectric.buildActivity(
            MainActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        ).setup()
        val host = controller.get().supportFragmentManager.findFragmentById(R.id.fragment) as NavHostFragment
        runUntil(15_000) { host.navController.currentDestination?.id == R.id.menuFragment }
        host.navController.navigate(R.id.navigation_converstation)
        runUntil(15_000) { host.childFragmentManager.primaryNavigationFragment is ConversationFragment }
        return host.childFragmentManager.primaryNavigationFragment as ConversationFragment
    }

    /** A microphone tap: the microphone permission screen, then the recognizer hears [words]. */
    private fun speak(fragment: ConversationFragment, microphone: View, words: String) {
        // The item count before the tap lets the final wait tell a new message from the existing
        // ones.
        val before = fragment.adapter!!.items.size
        while (shadowOf(app).nextStartedActivity != null) Unit // earlier starts (not this job's)
        microphone.performClick()
        runUntil(15_000) { shadowOf(app).peekNextStartedActivity() != null }
        val request = shadowOf(app).nextStartedActivity
        // The intent itself is the failure message, so an unexpected start shows what was
        // launched.
        assertEquals(request.toString(), InvisibleActivity::class.java.name, request.component?.className)
        Robolectric.buildActivity(InvisibleActivity::class.java, request).setup().pause().stop().destroy()
        val recognizer = shadowOf(fragment.speechHelper.recognizer)
        recognizer.triggerOnReadyForSpeech(Bundle())
        recognizer.triggerOnPartialResults(Bundle().apply {
            putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf(words))
        })
        // Waiting for sourceText makes sure the partial reached the dialog before the final
        // results, which carry an empty bundle.
        runUntil(15_000) { fragment.speechHelper.dialog.sourceText == words }
        recognizer.triggerOnResults(Bundle())
        // A new chat item marks the end of translation; this waits only on the count, and the
        // caller checks the content.
        runUntil(15_000) { fragment.adapter!!.items.size > before }
    }

    @Test
    fun bothSidesAreTranslatedIntoTheChatSavedUnderACheckedNameAndSwapped() {
        val fragment = openConversation()
        val binding = fragment.binding
        assertEquals(View.VISIBLE, binding.watermark.visibility)

        speak(fragment, binding.actionsButton, "good morning my friend, thank you for the coffee and the bread")
        // Index 0 is expected to hold the newest message, so after each speak it is the one just
        // translated.
        with(fragment.adapter!!.items[0] as app.database.TranslateData) {
            // startsWith checks only the opening words, and the actual text is the failure
            // message.
            assertTrue(translateText, translateText.startsWith("buenos días mi amigo, gracias"))
            // The actions button speaks for the left side, from en into es.
            assertTrue(isLeftData)
        }
        speak(fragment, binding.shareButton, "hola amigo, muchas gracias por el café y el pan de hoy")
        with(fragment.adapter!!.items[0] as app.database.TranslateData) {
            assertTrue(translateText, translateText.startsWith("hello friend, muchas thank you"))
            // The share button speaks for the right side, from es into en, so its message is not
            // marked left.
            assertFalse(isLeftData)
        }
        assertEquals(View.VISIBLE, binding.recyclerView.visibility)

        // Save: a name under five letters is refused and the dialog stays; a good one is stored.
        fun submit(name: String): SoftInputDialog {
            // Each tap on save opens a new SoftInputDialog, so the latest dialog is the one to
            // fill.
            val dialog = ShadowDialog.getLatestDialog() as SoftInputDialog
            dialog.binding.nameInput.setText(name)
            dialog.binding.sendButton.performClick()
            return dialog
        }
        binding.tabButton.performClick()
        // "a b-c" has five characters but only three letters; it is expected to be refused as too
        // short, so the check is not on raw length.
        var dialog = submit("a b-c")
        runUntil(15_000) { ShadowToast.getTextOfLatestToast() == app.getString(R.string.name_short) }
        assertTrue(dialog.isShowing)
        submit("Trip to Madrid")
        // Reads on the IO dispatcher on each call, so the wait sees the row as soon as it is
        // written.
        val saved = { runBlocking(Dispatchers.IO) { database.translationDao().getByName("Trip to Madrid") } }
        runUntil(15_000) { saved() != null }
        assertFalse(dialog.isShowing)
        // The saved record is expected to hold the chat items and the language pair as they were
        // at saving.
        assertEquals(fragment.adapter!!.items, saved()!!.translations)
        assertEquals("en" to "es", saved()!!.fromLang to saved()!!.toLang)
        // The same name again is refused.
        binding.tabButton.performClick()
        // dialog is reassigned so the later isShowing check looks at the new dialog, not the first
        // one that closed.
        dialog = submit("Trip to Madrid")
        runUntil(15_000) { ShadowToast.getTextOfLatestToast() == app.getString(R.string.name_exist) }
        assertTrue(dialog.isShowing)
        // Dismissed by hand because a refused name leaves the dialog open.
        dialog.dismiss()

        binding.swapButton.performClick()
        val languages = { runBlocking { store.getFirstLangCode() to store.getSecondLangCode() } }
        // The swap reaches the store asynchronously; both codes are read together and must have
        // traded places.
        runUntil(15_000) { languages() == "es" to "en" }
        assertEquals("es" to "en", languages())
    }
}
