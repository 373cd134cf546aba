/*
 * Runs the same config update path as FetchTokenCoroutine for a token that is passed in, pairing
 * it with the owner's current tags, and does it on the IO dispatcher.
 */
package com.tordazo.messaging

import android.util.Log
import app.messaging.update.updateUserConfigIfNeeded
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RegisterTokenOnChangeCoroutine(
    private val owner: TordazoMessaging,
    private val token: String,
) {
    suspend fun execute() {
        try {
            val userConfigEntity = owner.valueHolder.createUserConfig(token, owner.tags)
            withContext(Dispatchers.IO) {
                updateUserConfigIfNeeded(
                    owner.dependencies,
                    userConfigEntity
                )
            }
        } catch (exception: Exception) {
            // Failures are logged and swallowed, and this path schedules no event log worker.
            exception.printStackTrace()
            Log.e("TordazoMessaging", "Fetching FCM registration token failed")
        }
    }
}
