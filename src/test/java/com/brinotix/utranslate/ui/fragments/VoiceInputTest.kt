/*
 * Covers the microphone path of the text translator. A mic tap starts InvisibleActivity to ask for
 * RECORD_AUDIO; the test grants the permission, builds that activity from the captured intent,
 * then drives the speech controller's recognizer through its Robolectric shadow. The callbacks go
 * in order: ready for speech shows the dialog, partial results fill its source text, and final
 * results close it and move the text into the translator's input. The tests check the recognizer
 * language, how repeated partials are merged, and that a grant delivered after the permission
 * screen is recreated still starts recognition.
 */
package com.brinotix.utranslate.ui.fragments

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.speech.SpeechRecognizer
import app.database.FirstSelectedLang
import app.database.SecondSelectedLang
import com.brinotix.database.AppDatabase
import com.brinotix.utranslate.runUntil
import com.brinotix.utranslate.utils.permission.core.activity.InvisibleActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Voice input: the mic asks for the microphone through InvisibleActivity, the recognizer's text fills the dialog, then is translated. */
@RunWith(RobolectricTestRunner::class)
class VoiceInputTest {
    private val host = TranslatorHost()

    @After
    fun tearDown() = host.close()

    private fun openEnglishToGerman(): VoiceTranslatorFragment {
        val screen = host.openTranslator()
        runBlocking {
            val dao = GlobalContext.get().get<AppDatabase>().favoriteDao()
            dao.insertFirstLang(FirstSelectedLang(0, "en"))
            // German is the target, so the English heard in the first test is expected back in
            // German.
            dao.insertSecondLang(SecondSelectedLang(0, "de"))
        }
        return screen
    }

    /** Taps the mic and returns the microphone request it starts. */
    private fun tapMic(screen: VoiceTranslatorFragment): Intent {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        while (app.nextStartedActivity != null) Unit // the start's own permission request stays unanswered
        screen.binding.btnMic.performClick()
        // The mic start is asynchronous, so the wait only peeks; the next line then takes that
        // same intent off the queue.
        runUntil { app.peekNextStartedActivity() != null }
        return app.nextStartedActivity
    }

    @Test
    fun spokenTextGoesThroughTheDialogIntoTheTranslator() {
        val screen = openEnglishToGerman()
        val request = tapMic(screen)
        assertEquals(InvisibleActivity::class.java.name, request.component?.className)
        // pendingPermission is static on InvisibleActivity and is expected to name RECORD_AUDIO
        // before the activity has even been created.
        assertEquals(Manifest.permission.RECORD_AUDIO, InvisibleActivity.pendingPermission)

        // The user allows the microphone: the request screen answers at once and recognition starts.
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // Granting before the activity is created lets it finish at once instead of asking, which
        // is what isFinishing checks.
        app.grantPermissions(Manifest.permission.RECORD_AUDIO)
        val permission = Robolectric.buildActivity(InvisibleActivity::class.java, request).setup()
        assertTrue(permission.get().isFinishing)
        permission.destroy()
        val recognizer = shadowOf(screen.speechController.recognizer)
        // For the stored first language en, the recognizer intent's language extra is expected to
        // be en-US.
        assertEquals("en-US", recognizer.lastRecognizerIntent.getStringExtra("android.speech.extra.LANGUAGE"))

        // The recognizer (a Robolectric shadow here) hears English speech.
        recognizer.triggerOnReadyForSpeech(Bundle())
        // The dialog opens on onReadyForSpeech, not on the tap.
        assertTrue(screen.speechController.dialog.isShowing)
        val heard = "thank you my friend and good night"
        recognizer.triggerOnPartialResults(Bundle().apply {
            putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf(heard))
        })
        // Partial results reach the dialog asynchronously, so the test waits on sourceText before
        // checking the text view.
        runUntil { screen.speechController.dialog.sourceText == heard }
        assertEquals(heard, screen.speechController.dialog.binding.recognizedTextView.text.toString())
        // Final results come with an empty bundle, so the dialog's last partial text is what moves
        // into the input and gets translated.
        recognizer.triggerOnResults(Bundle())
        assertFalse(screen.speechController.dialog.isShowing)
        assertEquals(heard, screen.binding.text.text.toString())
        runUntil { screen.binding.text3.text.isNotEmpty() }
        assertEquals("danke mein Freund und gute Nacht", screen.binding.text3.text.toString())
    }

    @Test
    fun aLongerPartialExtendsOnlyTheLastCopyOfARepeatedPhrase() {
        val screen = openEnglishToGerman()
        val request = tapMic(screen)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        Robolectric.buildActivity(InvisibleActivity::class.java, request).setup().destroy()
        val recognizer = shadowOf(screen.speechController.recognizer)
        recognizer.triggerOnReadyForSpeech(Bundle())
        val dialog = screen.speechController.dialog
        // Feeds one partial result and waits until the dialog text ends with shownEnd, since
        // merged text is checked by its tail.
        fun hear(text: String, shownEnd: String) {
            recognizer.triggerOnPartialResults(Bundle().apply {
                putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf(text))
            })
            runUntil { dialog.sourceText.endsWith(shownEnd) }
        }
        val phrase = "the weather is nice today"
        hear(phrase, phrase)
        // After end of speech, the same phrase first adds only a dot, and the partial after that
        // appends the phrase again.
        recognizer.triggerOnEndOfSpeech()
        hear(phrase, "$phrase.")
        hear(phrase, "$phrase.$phrase")
        // A partial that extends the phrase replaces only its last copy, so the text goes from
        // "…today.the weather is nice today" to "…today.the weather is nice today and the sun is
        // shining" and the first copy stays.
        hear("$phrase and the sun is shining", "and the sun is shining")
        assertEquals("$phrase.$phrase and the sun is shining", dialog.sourceText)
    }

    @Test
    fun microphoneGrantedAfterARotationStillStartsRecognition() {
        val screen = host.openTranslator()
        val permission = Robolectric.buildActivity(InvisibleActivity::class.java, tapMic(screen)).setup()
        // The request code and permissions are read from the first instance, so the recreated one
        // can be answered with that earlier request's result.
        val asked = shadowOf(permission.get()).lastRequestedPermission

        // The screen turns while the microphone question is open, then the user allows it.
        permission.recreate()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        permission.get().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        assertTrue(permission.get().isFinishing)
        permission.destroy()
        // A recognizer intent on the shadow shows that recognition started even though the grant
        // reached the recreated activity.
        assertNotNull(shadowOf(screen.speechController.recognizer).lastRecognizerIntent)
    }
}
