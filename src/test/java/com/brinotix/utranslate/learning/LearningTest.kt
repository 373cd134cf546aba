/*
 * Runs the learning section through the real MainActivity. learningHome starts the activity with
 * onboarding done, ads off and the ads URL on a closed local port, then navigates from the menu to
 * the learning graph. The helpers find the NavHostFragment's primary fragment and wait until a
 * given screen type is resumed. Other helpers click a RecyclerView row once it is bound, or open a
 * home row by its item id. The tests cover the phrase book activities and their speak, copy and
 * share buttons, the level quiz and its score bands, returning from the result screen, and the
 * word cards. Every activity started is kept in started so tearDown can destroy it in reverse
 * order.
 */
package com.brinotix.utranslate.learning

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.speech.tts.TextToSpeech
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import adapters.CardsAdapter
import app.translate.AppPreferences
import com.brinotix.utranslate.App
import com.brinotix.utranslate.R
import com.brinotix.utranslate.learning.content.home.LearningHomeFragment
import com.brinotix.utranslate.learning.content.level_of_english.LevelPreviewFragment
import com.brinotix.utranslate.learning.content.level_of_english.LevelQuestionsFragment
import com.brinotix.utranslate.learning.content.level_of_english.LevelResultFragment
import com.brinotix.utranslate.learning.content.study_by_cards.ByCardPreviewFragment
import com.brinotix.utranslate.learning.content.study_by_cards.CardsFragment
import com.brinotix.utranslate.runUntil
import com.brinotix.utranslate.ui.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The learning home list, the phrase book, the level-of-English quiz and its result, the word cards. */
@RunWith(RobolectricTestRunner::class)
class LearningTest {
    /**
     * learningHome adds MainActivity first, so main reads it from index 0; phrase-book activities
     * are added after it.
     */
    private val started = mutableListOf<ActivityController<*>>()
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Throws NoSuchElementException if used before learningHome has started the activity.
     */
    private val main get() = started.first().get() as MainActivity
    private val nav get() = NavHostFragment.findNavController(host())
    private fun host() = main.supportFragmentManager.findFragmentById(R.id.fragment) as NavHostFragment
    @Suppress("UNCHECKED_CAST")
    private fun <T : Fragment> screen() = host().childFragmentManager.primaryNavigationFragment as T

    private inline fun <reified T : Fragment> reach(): T {
        // as? yields null while a different fragment is primary, so the wait goes on until a T is
        // resumed. After a timeout, screen() throws on the cast.
        runUntil { (host().childFragmentManager.primaryNavigationFragment as? T)?.isResumed == true }
        return screen()
    }

    private fun RecyclerView.clickRow(position: Int) {
        // Scrolls first and lets the looper lay out the list, because
        // findViewHolderForAdapterPosition only finds rows that are bound; !! fails when the row
        // is not.
        scrollToPosition(position)
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    /** The learning home, opened from the menu as its grid entry does. */
    private fun learningHome(): LearningHomeFragment {
        // Binds a free port and closes it at once, so the ads URL points at a local port that is
        // no longer open.
        System.setProperty("ads.api.url", "http://127.0.0.1:${java.net.ServerSocket(0).use { it.localPort }}")
        AppPreferences(app).preferences.edit().putBoolean("ONBOARD", true).commit()
        App.showAds = false
        started += Robolectric.buildActivity(
            MainActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        ).setup()
        runUntil { nav.currentDestination?.id == R.id.menuFragment }
        // Navigates into the learning graph as the menu's grid entry does.
        nav.navigate(R.id.navigation_learning)
        return reach()
    }

    private fun openHomeRow(id: Int) {
        val home = screen<LearningHomeFragment>()
        // The row is chosen by LearningItem id, not by position; items of other types are skipped.
        // If no item has that id, indexOfFirst returns -1 and the click fails.
        home.binding.recyclerView.clickRow(home.learnItems.indexOfFirst { (it as? com.brinotix.utranslate.models.LearningItem)?.id == id })
    }

    @After
    fun tearDown() {
        System.clearProperty("ads.api.url")
        // reversed() destroys later activities, such as the phrase screens, before MainActivity.
        started.reversed().forEach { it.pause().stop().destroy() } // AppCompat keeps live activities in a static list
        // The default night mode is process-wide static state, so it is reset for the tests that
        // follow.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        stopKoin()
    }

    @Test
    fun thePhraseBookShowsACategorysPhrasesToSpeakCopyAndShare() {
        learningHome()
        openHomeRow(0)
        // nextStartedActivity takes the intent that the home row's click started, so the
        // phrase-book activity opens with that intent's extras.
        val book = Robolectric.buildActivity(ActivityDorbeNo::class.java, shadowOf(app).nextStartedActivity)
            .also { started += it }.setup().get()
        runUntil { book.binding.recyclerView.adapter != null }
        book.binding.recyclerView.clickRow(0) // the conversation category
        val phrases = Robolectric.buildActivity(PhrasesActivity::class.java, shadowOf(app).nextStartedActivity)
            .also { started += it }.setup().get()
        runUntil { phrases.binding.recyclerView.adapter != null }

        // Row i pairs the second language's phrase i (Spanish) with the first's (English), from data.json.
        val conversation = App.instance.phData.phrasesConversation
        // first throws if data.json has no English entry for the conversation category.
        val english = conversation.first { it.langCode == "en" }.data
        val spanish = conversation.first { it.langCode == "es" }.data
        // There is one row for each English phrase in the category.
        assertEquals(english.size, phrases.binding.recyclerView.adapter!!.itemCount)
        phrases.binding.recyclerView.scrollToPosition(0)
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        val row = phrases.binding.recyclerView.findViewHolderForAdapterPosition(0) as PhrasesActivity.PhraseHolder
        // In row 0, textView shows the Spanish phrase and translationView shows the English one.
        assertEquals(spanish[0], row.binding.textView.text.toString())
        assertEquals(english[0], row.binding.translationView.text.toString())

        // Robolectric's engine never reports its start; report it as a device's engine does.
        val tts = shadowOf(phrases.speechService.tts)
        // onInit is called on the engine's listener with SUCCESS, so the activity treats its
        // speech engine as ready.
        tts.onInitListener.onInit(TextToSpeech.SUCCESS)
        row.binding.speakButton.performClick()
        // Speaking may complete later, so the test waits until the shadow has recorded spoken
        // text.
        runUntil { tts.lastSpokenText != null }
        assertEquals(spanish[0], tts.lastSpokenText)

        row.binding.copyButton.performClick()
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Copy places the Spanish phrase on the clipboard as the first item of the primary clip.
        assertEquals(spanish[0], clipboard.primaryClip!!.getItemAt(0).text.toString())

        row.binding.favButton.performClick()
        // The click on favButton must have started a share intent carrying the Spanish phrase.
        val share = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals(spanish[0], share.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun theLevelQuizCountsTheRightAnswersIntoItsResult() {
        learningHome()
        openHomeRow(1)
        reach<LevelPreviewFragment>().binding.startButton.performClick()
        val quiz = reach<LevelQuestionsFragment>()
        quiz.binding.answerC.performClick() // "tallest": right
        quiz.binding.btnNext.performClick()
        quiz.binding.answerA.performClick() // "peak hour": wrong
        // Presses Next, without answering, until the button turns disabled, which leaves the quiz
        // on its last question.
        while (quiz.binding.btnNext.isEnabled) quiz.binding.btnNext.performClick()
        // The counter reads "of 40", so the quiz has 40 questions.
        assertEquals(quiz.getString(R.string.of) + " 40", quiz.binding.ofText.text.toString())

        // The last step goes through the dialog's own btn_next, not the fragment's button.
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.btn_next)!!.performClick()
        val result = reach<LevelResultFragment>()
        // Only the first answer was right, and skipped questions add nothing, so count is 1.
        assertEquals(1, result.requireArguments().getInt("count"))
        // A count of 1 falls in the band shown by re_0_7.
        assertEquals(result.getString(R.string.re_0_7), result.binding.levelText.text.toString())
    }

    @Test
    fun aScoreShowsTheLevelOfItsBand() {
        learningHome()
        // Jumps straight to the result screen with count 16, the lowest score in the re_16_23
        // band.
        nav.navigate(R.id.levelResultFragment, bundleOf("count" to 16))
        val result = reach<LevelResultFragment>()
        assertEquals(result.getString(R.string.re_16_23), result.binding.levelText.text.toString())
    }

    @Test
    fun finishOnTheResultReturnsToTheLearningHome() {
        learningHome()
        openHomeRow(1)
        reach<LevelPreviewFragment>().binding.startButton.performClick()
        reach<LevelQuestionsFragment>()
        nav.navigate(R.id.levelResultFragment, bundleOf("count" to 16))
        // Finish must pop the preview, questions and result screens off the stack and land on the
        // learning home.
        reach<LevelResultFragment>().binding.finishButton.performClick()
        reach<LearningHomeFragment>()
        assertEquals(R.id.learningHomeFragment, nav.currentDestination?.id)
        // The test's screens are gone: back leaves the learning home for the menu.
        nav.popBackStack()
        // With those screens gone, one pop leads from the learning home back to the menu.
        assertEquals(R.id.menuFragment, nav.currentDestination?.id)
    }

    @Test
    fun studyByCardsPagesTheVerbsAndRemembersThePlace() {
        learningHome()
        openHomeRow(2)
        // firstCard opens the verbs deck, whose title is checked below.
        reach<ByCardPreviewFragment>().binding.firstCard.performClick()
        val cards = reach<CardsFragment>()
        assertEquals(cards.getString(R.string.verbs), cards.binding.title.text.toString())
        val adapter = cards.binding.pager.adapter as CardsAdapter
        // The verbs deck has 26 cards, and its first word is "agree".
        assertEquals(26, adapter.itemCount)
        assertEquals("agree", adapter.cards[0].word)

        // Sets the pager to index 3, the fourth card.
        cards.binding.pager.currentItem = 3
        runUntil { cards.currentPosition == 3 }
        // Index 3 is stored as 4 under lastItemVerbs, so the saved place counts from one.
        assertEquals(4, PreferenceManager.getDefaultSharedPreferences(app).getInt("lastItemVerbs", 0))
    }
}
