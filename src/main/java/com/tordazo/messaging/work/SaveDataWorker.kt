/*
 * Sends a user configuration, passed in as JSON input data, to the web service, and after the
 * server accepts it, stores it locally as a token entry with the current time. A rejected response
 * or any exception asks WorkManager to retry until the attempt limit turns the run into a failure.
 */
package com.tordazo.messaging.work

import android.content.Context
import android.util.Log
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.tordazo.messaging.data.db.MainDatabase
import com.tordazo.messaging.data.model.UserConfig
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import data.local.TokenEntity
import network.ApiClient
import retrofit2.await

class SaveDataWorker(
    appContext: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        return withContext(Dispatchers.IO) {
            try {
                // With runAttemptCount starting at 0, up to four attempts reach the upload, and
                // the fifth returns failure.
                if (runAttemptCount > 3) {
                    Log.e("TordazoMessaging", "Failed to save user in job. Too many attempts")
                    return@withContext Result.failure()
                }

                // The "config" key must hold JSON for UserConfig; it is parsed before any network
                // call, so malformed input lands in the catch and is retried.
                val config = Gson().fromJson(
                    inputData.getString("config"),
                    UserConfig::class.java
                )

                val webService = ApiClient.webService()
                val response = webService.saveUserConfig(config).await()

                val dao = MainDatabase.getInstance(applicationContext).secondaryDao
                if (!response.success) {
                    Log.e("TordazoMessaging", "Error:" + response.message)
                    Log.e("TordazoMessaging", "Failed to save user in job, retrying")
                    return@withContext Result.retry()
                }

                // save this config in local db
                val tokenEntity = TokenEntity(
                    0,
                    config,
                    System.currentTimeMillis()
                )
                // This row is written only after a successful response, so a rejected save leaves
                // nothing stored locally.
                dao.insertToken(tokenEntity)
                Log.d("TordazoMessaging", "New user config saved successfully in job")
                Result.success()
            } catch (e: Exception) {
                e.printStackTrace()
                // Unlike the event worker, exceptions here lead to a retry, and each retry counts
                // toward the attempt limit checked at the start.
                Result.retry()
            }
        }
    }
}
