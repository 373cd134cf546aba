/*
 * Uploads locally stored events to the web service in the background and deletes them once the
 * server accepts the batch. doWork reads every event through the primary DAO, collapses rows with
 * identical content, sends them with the app id in one request, and deletes rows only after a
 * successful response. ensureScheduled in the companion enqueues a 12-hour periodic run of this
 * worker unless one is already enqueued or running, so repeated calls do not pile up requests.
 */
package com.tordazo.messaging.work

import android.content.Context
import android.util.Log
import androidx.work.CoroutineWorker
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.tordazo.messaging.data.db.MainDatabase
import com.tordazo.messaging.data.model.Event
import com.tordazo.messaging.data.model.EventLogRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.tordazo.messaging.TordazoMessaging
import network.ApiClient
import retrofit2.await
import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeUnit

class EventLogWorker(
    appContext: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        return withContext(Dispatchers.IO) {
            try {
                Log.d("TordazoMessaging", "event log worker started")

                // runAttemptCount starts at 0, so attempts 0 to 3 run normally and the fifth
                // attempt (count 4) ends as failure instead of retrying again.
                if (runAttemptCount > 3) {
                    Log.e("TordazoMessaging", "Failed to send events in job. Too many attempts")
                    return@withContext Result.failure()
                }

                val webService = ApiClient.webService()
                val dao = MainDatabase.Companion.getInstance(applicationContext).primaryDao
                // drop duplicate events
                val seen = HashSet<String>()
                val allEventEntities = dao.getAllEvents()
                val eventEntities = allEventEntities.filter {
                    // HashSet.add returns false for a key already present, so only the first row
                    // of each campaign, message, time and type combination is kept; eventId is not
                    // part of the key.
                    seen.add(it.campaignId + it.eventMessage + it.eventTime + it.eventType)
                }

                Log.d("TordazoMessaging", "event log worker has ${eventEntities.size} events")

                // no events due
                if (eventEntities.isEmpty()) return@withContext Result.success()

                // send the events to the webservice
                val events = eventEntities.map {
                    Event(
                        it.eventId,
                        it.eventType,
                        it.eventMessage,
                        it.campaignId,
                        it.eventTime
                    )
                }
                val eventLogRequest = EventLogRequest(TordazoMessaging.appId, events)
                val response =
                    webService.sendEvents(eventLogRequest).await()
                // A rejected batch leaves every row stored and requests a retry; only a successful
                // response reaches the loop that deletes all rows read, including duplicates left
                // out of the upload.
                if (!response.success) {
                    Log.e("TordazoMessaging", "Error:" + response.message)
                    Log.e("TordazoMessaging", "Failed to send events in job, retrying")
                    return@withContext Result.retry()
                }

                // these events have been processed correctly, remove them from local storage
                for (eventEntity in allEventEntities) dao.deleteEvent(eventEntity)
                Log.d("TordazoMessaging", "Events sent successfully in job")
                Result.success()
            } catch (e: Exception) {
                // Any exception, from the network or the database, still ends the run as success,
                // so no retry is scheduled and undeleted rows wait for the next periodic run.
                Log.d("TordazoMessaging", "event log errored")
                e.printStackTrace()
                Result.success()
            }
        }
    }

    companion object {

        /**
         * Blocks on the future from getWorkInfosByTag; WorkManager tags each request with the
         * worker class name by default. Only RUNNING or ENQUEUED count, and if the lookup throws,
         * the flag stays false and a new request is enqueued.
         */
        fun ensureScheduled(workManager: WorkManager) {
            // Check to see if the periodic task went through
            val listenableFuture = workManager.getWorkInfosByTag(EventLogWorker::class.java.name)
            var isTaskAlreadyScheduled = false
            try {
                val workStatuses = listenableFuture.get()

                isTaskAlreadyScheduled =
                    workStatuses.any { it.state == WorkInfo.State.RUNNING || it.state == WorkInfo.State.ENQUEUED }
            } catch (e: ExecutionException) {
                e.printStackTrace()
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }

            if (!isTaskAlreadyScheduled) {
                val periodBuilder = PeriodicWorkRequestBuilder<EventLogWorker>(
                    12, TimeUnit.HOURS
                )
                workManager.enqueue(periodBuilder.build())
            }
        }
    }
}
