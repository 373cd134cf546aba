/*
 * Seeds two text translations and one saved conversation into the Room database, then opens
 * History from the translator screen and works the rows on both pages. openHistory launches
 * MainActivity, waits for the menu, navigates to the translator and clicks its history button.
 * page waits until the pager page at an index has its inner list bound with the given row count
 * and a laid-out first row. The text test runs unpaid, so an ad row sits among the rows; the
 * conversation test runs paid. After each delete, the test checks the database as well as the
 * list.
 */
package com.brinotix.utranslate.ui.fragments

import android.content.ClipboardManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.content.Context
import android.content.Intent
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.database.ConversationTranslateData
import app.database.HistoryDb
import app.database.HistoryViewType
import app.database.TranslateData
import app.history.HistoryListHolder
import app.history.HistoryViewHolder2
import app.history.TextHistoryViewHolder
import app.translate.AppPreferences
import com.brinotix.database.AppDatabase
import com.brinotix.utranslate.App
import com.brinotix.utranslate.R
import com.brinotix.utranslate.runUntil
import com.brinotix.utranslate.ui.MainActivity
import com.brinotix.utranslate.ui.fragments.conversation.ConversationFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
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
import java.util.Date

/** History from the translator's history button: text translations and saved conversations; open, copy, share, delete. */
@RunWith(RobolectricTestRunner::class)
class HistoryTest {
    /**
     * Set only in openHistory, so tearDown relies on every test having called it.
     */
    private lateinit var controller: ActivityController<MainActivity>
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * A getter, so it reads the AppDatabase from the Koin context that the current launch created.
     */
    private val database: AppDatabase get() = GlobalContext.get().get()
    /**
     * Found again on each access, since the activity behind controller changes with each test.
     */
    private val host get() = controller.get().supportFragmentManager.findFragmentById(R.id.fragment) as NavHostFragment
    /**
     * The seeded conversation's messages, kept so the test can compare them with the list the
     * conversation screen shows.
     */
    private val chat = arrayListOf(TranslateData(0, "hello", "hola", true, "en"), TranslateData(0, "gracias", "thank you", false, "es"))

    @Before
    fun setUp() {
        System.setProperty("ads.api.url", "http://127.0.0.1:${java.net.ServerSocket(0).use { it.localPort }}")
        AppPreferences(app).preferences.edit().putBoolean("ONBOARD", true).commit()
        // The inserts run on the IO dispatcher and block until done, so the rows exist before the
        // activity starts. Dates of 1000 and 2000 ms give the two text rows different times.
        runBlocking(Dispatchers.IO) {
            database.historyDao().insert(HistoryDb(0, "en", "good night", "de", "gute Nacht", Date(1000), HistoryViewType.HISTORY_TEXT.value))
            database.historyDao().insert(HistoryDb(0, "en", "thank you", "es", "gracias", Date(2000), HistoryViewType.HISTORY_TEXT.value))
            // Stored with the conversation history type under id c1; its title is what the second
            // page's row shows.
            database.translationDao().insert(ConversationTranslateData("c1", "Trip to Madrid", "en", "es", 5L, chat, HistoryViewType.HISTORY_CONVERSATION.value))
        }
    }

    @After
    fun tearDown() {
        controller.pause().stop().destroy() // AppCompat keeps live activities in a static list
        System.clearProperty("ads.api.url")
        stopKoin()
    }

    /** Menu → translator → its history button. */
    private fun openHistory(): HistoryFragment {
        controller = Robolectric.buildActivity(
            MainActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        ).setup()
        runUntil { host.navController.currentDestination?.id == R.id.menuFragment }
        host.navController.navigate(R.id.action_menuFragment_to_voiceTranslatorFragment)
        runUntil { host.childFragmentManager.primaryNavigationFragment is VoiceTranslatorFragment }
        (host.childFragmentManager.primaryNavigationFragment as VoiceTranslatorFragment).binding.history.performClick()
        runUntil { host.childFragmentManager.primaryNavigationFragment is HistoryFragment }
        return host.childFragmentManager.primaryNavigationFragment as HistoryFragment
    }

    private fun page(history: HistoryFragment, index: Int, rows: Int): RecyclerView {
        var list: RecyclerView? = null
        runUntil {
            // ViewPager2 keeps its pages in an inner RecyclerView at child 0, and each page's
            // holder wraps a list of its own.
            val pages = history.binding.viewPager.getChildAt(0) as RecyclerView
            list = (pages.findViewHolderForAdapterPosition(index) as? HistoryListHolder)?.binding?.recyclerView
            // Requires both the expected count and a bound first row, so callers can cast position
            // 0 at once.
            list?.adapter?.itemCount == rows && list?.findViewHolderForAdapterPosition(0) != null
        }
        return list!!
    }

    @Test
    fun textRowsWithAnAdRowAreCopiedSharedDeletedAndOpenedInTheTranslator() {
        App.showAds = false // unpaid: an ad row follows the first row
        val history = openHistory()
        // Two text rows plus one ad row make 3.
        var list = page(history, 0, 3)
        // The ad row sits at position 1, right after the first text row.
        assertEquals(HistoryViewType.NATIVE_AD_BIG.value, list.adapter!!.getItemViewType(1))
        val row = list.findViewHolderForAdapterPosition(0) as HistoryViewHolder2
        val text = row.binding.firstText.text.toString()

        // The menu button slides the row's tools open beside it. Robolectric draws no window, so the
        // row is drawn here to run its motion.
        val canvas = Canvas(Bitmap.createBitmap(320, 200, Bitmap.Config.ARGB_8888))
        row.binding.menuButton.performClick()
        // Each draw advances the MotionLayout transition; the loop draws until progress reaches
        // its end value of 1.
        runUntil { row.binding.motionLayout.draw(canvas); row.binding.motionLayout.progress == 1f }
        for (tool in listOf(row.binding.copyButton, row.binding.shareButton, row.binding.deleteButton)) {
            // Every tool has a width, starts inside the row and ends to the left of the menu
            // button.
            assertTrue(tool.width > 0 && tool.left >= 0 && tool.right <= row.binding.menuButton.left)
        }

        row.binding.copyButton.performClick()
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(text, clipboard.primaryClip!!.getItemAt(0).text)
        row.binding.shareButton.performClick()
        // Share starts a chooser whose wrapped EXTRA_INTENT carries the row's text.
        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(text, chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))

        // Delete slides the tools shut, then deletes.
        row.binding.deleteButton.performClick()
        runUntil { row.binding.motionLayout.draw(canvas); row.binding.motionLayout.progress == 0f }
        // One text row and its ad row are left, so 3 becomes 2.
        runUntil { list.adapter!!.itemCount == 2 }
        // Only one text history row is left in the database.
        assertEquals(1, runBlocking(Dispatchers.IO) { database.historyDao().getAll() }.size)

        // The page is looked up again, with two rows, before the remaining row's holder is taken.
        list = page(history, 0, 2)
        val left = list.findViewHolderForAdapterPosition(0) as HistoryViewHolder2
        val remaining = left.binding.firstText.text.toString()
        // Tapping a row opens the translator with that row's source text filled in.
        left.binding.root.performClick()
        runUntil { host.childFragmentManager.primaryNavigationFragment is VoiceTranslatorFragment }
        val translator = host.childFragmentManager.primaryNavigationFragment as VoiceTranslatorFragment
        runUntil { translator.binding.text.text.toString() == remaining }
        assertEquals(remaining, translator.binding.text.text.toString())
    }

    @Test
    fun aSavedConversationOpensInConversationModeAndIsDeleted() {
        App.showAds = true // paid: no ad rows
        val history = openHistory()
        // The second tab shows saved conversations.
        history.binding.tabs.findViewById<android.view.View>(R.id.tab_second)!!.performClick()
        // Page 1 has one row and no ad row, since this test runs paid.
        var list = page(history, 1, 1)
        var row = list.findViewHolderForAdapterPosition(0) as TextHistoryViewHolder
        assertEquals("Trip to Madrid", row.binding.titleText.text.toString())

        row.binding.openButton.performClick()
        runUntil { host.childFragmentManager.primaryNavigationFragment is ConversationFragment }
        val conversation = host.childFragmentManager.primaryNavigationFragment as ConversationFragment
        // Compared by equality with the seeded messages.
        runUntil { conversation.adapter?.items == chat }
        assertEquals(chat, conversation.adapter!!.items)

        // Going back recreates HistoryFragment on its first page, so the pager is moved to page 1
        // again.
        host.navController.popBackStack()
        runUntil { host.childFragmentManager.primaryNavigationFragment is HistoryFragment }
        val back = host.childFragmentManager.primaryNavigationFragment as HistoryFragment
        back.binding.viewPager.currentItem = 1
        list = page(back, 1, 1)
        row = list.findViewHolderForAdapterPosition(0) as TextHistoryViewHolder
        row.binding.deleteButton.performClick()
        runUntil { list.adapter!!.itemCount == 0 }
        // Deleting the row also empties the conversation table.
        assertEquals(0, runBlocking(Dispatchers.IO) { database.translationDao().all }.size)
    }
}
