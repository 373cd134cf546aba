/*
 * Fetches the Firebase Cloud Messaging registration token, builds a user config from it and the
 * given tag pairs through the owner's value holder, and passes that config to
 * updateUserConfigIfNeeded on the IO dispatcher. Any exception along the way is printed and
 * logged, not rethrown.
 */
package com.tordazo.messaging

import android.util.Log
import app.messaging.update.updateUserConfigIfNeeded
import kotlinx.coroutines.Dispatchers
import com.tordazo.messaging.work.EventLogWorker
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext

class FetchTokenCoroutine(
    private val owner: TordazoMessaging,
    private val tagList: List<Pair<String, String>>,
) {
    suspend fun execute() {
        try {
            val token = FirebaseMessaging.getInstance().token.await()
            val userConfigEntity = owner.valueHolder.createUserConfig(token, tagList)
            withContext(Dispatchers.IO) {
                updateUserConfigIfNeeded(
                    owner.dependencies,
                    userConfigEntity
                )
            }
            // Reached only when the token fetch and config update both succeed, so a failure skips
            // the scheduling.
            EventLogWorker.ensureScheduled(owner.workManager)
        } catch (exception: Exception) {
            exception.printStackTrace()
            Log.e("TordazoMessaging", "Fetching FCM registration token failed")
        }
    }
}
