/*
 * Checks the push messaging path under Robolectric. A received message must raise a notification
 * and be stored as an event, and EventLogWorker must upload that event and then delete it.
 * Fetching a token must register it with the backend, opening a notification must log against its
 * own campaign, and duplicate rows must be sent once. Each test gets a fresh WorkManager and a
 * running PushBackendServer whose URL is passed through a system property; both are set before any
 * messaging code runs and torn down after.
 */
package com.tordazo.messaging

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import android.os.Looper
import androidx.work.Configuration
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.google.firebase.messaging.RemoteMessage
import com.tordazo.messaging.data.db.MainDatabase
import com.tordazo.messaging.services.TordazoMessagingService
import com.tordazo.messaging.work.EventLogWorker
import data.local.EventEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import network.ApiClient
import network.PushBackendServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MessagingTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private lateinit var backend: PushBackendServer

    @Before
    fun setUp() {
        // No InitializationProvider runs under Robolectric: give this test's application its own WorkManager.
        val configuration = Configuration.Builder().build()
        // setDelegate makes later WorkManager.getInstance calls return this instance, and
        // replacing it in every setUp keeps work queued by one test out of the next.
        WorkManagerImpl.setDelegate(WorkManagerImpl(app, configuration, WorkManagerTaskExecutor(configuration.taskExecutor)))
        backend = PushBackendServer.start()
        // Set only once the server is listening, so the URL carries its real port; tearDown clears
        // it again.
        System.setProperty(ApiClient.BASE_URL_PROPERTY, backend.url)
        TordazoMessaging.appId = app.getString(com.brinotix.utranslate.R.string.messaging_app_id)
    }

    @After
    fun tearDown() {
        System.clearProperty(ApiClient.BASE_URL_PROPERTY)
        backend.stop()
    }

    /**
     * Blocks the test thread on an IO dispatcher for the read, then filters by campaign in memory;
     * the default matches the campaign of the first test.
     */
    private fun storedEvents(campaignId: String = "c42") = runBlocking(Dispatchers.IO) {
        MainDatabase.getInstance(app).primaryDao.getAllEvents().filter { it.campaignId == campaignId }
    }

    private fun waitFor(condition: () -> Boolean) {
        repeat(200) {
            if (condition()) return
            // The condition is checked before idling, so one already true returns at once.
            // Otherwise queued main-looper work runs and the thread sleeps, giving 200 rounds of
            // at least 25 ms, about five seconds, before the test fails.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(25)
        }
        throw AssertionError("timed out")
    }

    @Test
    fun receivedPushIsShownLoggedAndUploaded() {
        val service = Robolectric.buildService(TordazoMessagingService::class.java).create().get()
        val data = Bundle().apply {
            putString("title", "Sale")
            putString("body", "Half price today")
            putString("campaignId", "c42")
        }
        // Called directly on the created service; the bundle becomes the message's data, keyed
        // title, body and campaignId.
        service.onMessageReceived(RemoteMessage(data))

        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications
        assertEquals(1, notifications.size)
        assertEquals("Sale", shadowOf(notifications[0]).contentTitle)
        assertEquals("Half price today", shadowOf(notifications[0]).contentText)

        // The worker starts on the main looper, which has not run yet: the event is still stored.
        var stored = storedEvents()
        // This loop only sleeps and never idles the looper, so the worker cannot delete the row
        // before it is read.
        while (stored.isEmpty()) { Thread.sleep(25); stored = storedEvents() }
        assertEquals("RECEIVED", stored.single().eventType)

        // The enqueued EventLogWorker uploads the event and removes it from the database.
        waitFor { backend.events.any { it.campaignId == "c42" && it.type == "RECEIVED" } }
        // Checked after the upload is seen, so an empty table means the row was removed, not that
        // it was never written.
        waitFor { storedEvents().isEmpty() }
    }

    @Test
    fun fetchedTokenIsRegisteredAndStored() = runBlocking {
        val messaging = TordazoMessaging.getInstance(app)
        messaging.fetchToken(listOf("lang" to "en"))
        messaging.fetchToken(listOf("lang" to "en"))

        // The !! fails the test when no token row was saved; the stored config must equal what the
        // backend holds under that token.
        val saved = withContext(Dispatchers.IO) { messaging.database.secondaryDao.getToken() }!!.userConfig
        assertEquals(saved, backend.users[saved.token])
        assertEquals("utranslate", saved.appId)
        assertEquals("lang,en", saved.additionalInfo)
        assertTrue(saved.token.isNotBlank())
        // The periodic upload is scheduled once, however often the token is fetched.
        val uploads = messaging.workManager.getWorkInfosByTag(EventLogWorker::class.java.name).get()
        assertEquals(1, uploads.size)
    }

    @Test
    fun openingAnOlderNotificationLogsItsOwnCampaign() = runBlocking {
        val service = Robolectric.buildService(TordazoMessagingService::class.java).create().get()
        for (campaign in listOf("c-101", "c-102")) {
            // Each title equals its campaign id so the two notifications can be told apart below.
            service.onMessageReceived(RemoteMessage(Bundle().apply { putString("title", campaign); putString("campaignId", campaign) }))
        }
        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications
        val older = notifications.single { shadowOf(it).contentTitle == "c-101" }

        // Tapping it opens the app with the intent its PendingIntent holds.
        TordazoMessaging.getInstance(app).openAction(shadowOf(older.contentIntent).savedIntent)
        // Filtered to OPENED because the received messages also store events for both campaigns.
        assertEquals(listOf("OPENED"), storedEvents("c-101").map { it.eventType }.filter { it == "OPENED" })
        assertEquals(emptyList<String>(), storedEvents("c-102").map { it.eventType }.filter { it == "OPENED" })
    }

    @Test
    fun duplicateEventsAreUploadedOnceAndAllRemoved() = runBlocking {
        val dao = MainDatabase.getInstance(app).primaryDao
        repeat(2) { dao.insertEvent(EventEntity(0, "OPENED", "", "c-dup", "01/02/2026 10:00:00")) }

        val upload = OneTimeWorkRequest.Builder(EventLogWorker::class.java).build()
        val workManager = WorkManager.getInstance(app)
        workManager.enqueue(upload)
        // isFinished is true for success, failure or cancel alike; the backend count below is what
        // shows the upload worked.
        waitFor { workManager.getWorkInfoById(upload.id).get().state.isFinished }

        assertEquals(1, backend.events.count { it.campaignId == "c-dup" })
        // No copy is left behind for the next run to upload again.
        assertEquals(emptyList<EventEntity>(), storedEvents("c-dup"))
    }
}
