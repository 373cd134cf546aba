/*
 * Saves an incoming user config only when it differs from the stored token's config, writing a new
 * token row on success and scheduling a retry job on failure.
 */
package app.messaging.update

import android.util.Log
import com.tordazo.messaging.data.model.TokenRegistrationResponse
import com.tordazo.messaging.data.model.UserConfig
import data.local.TokenEntity
import kotlinx.coroutines.sync.withLock
import updater.UpdaterDependencies

internal suspend fun updateUserConfigIfNeeded(
    dependencies: UpdaterDependencies,
    newConfig: UserConfig,
) {
    // Holding updateMutex keeps the read, compare and save together, so concurrent callers on this
    // mutex can't both see the old config and both save.
    dependencies.updateMutex.withLock {
        val existingToken = dependencies.tokenDao.getToken()
        // With no stored token the left side is null and never equals newConfig, so a first config
        // is always saved.
        if (existingToken?.userConfig == newConfig) {
            Log.d("PushCenter", "User config is the same as previous one, not saving.")
            return
        }
        Log.d("PushCenter", "New user config found, updating database")
        val response: TokenRegistrationResponse = dependencies.userConfigDao.saveUserConfig(newConfig)
        if (response.success) {
            // The token row is written only after a successful save, so after a failure later
            // calls still compare against the old config.
            dependencies.tokenDao.insertToken(
                TokenEntity(
                    0,
                    newConfig,
                    System.currentTimeMillis(),
                )
            )
            Log.d("PushCenter", "New user config saved successfully")
        } else {
            Log.e("PushCenter", "Error:${response.message}")
            Log.e("PushCenter", "Failed to save user config scheduling job")
            // Saving failed, so retry later through a scheduled job
            dependencies.scheduleUserConfigJob(newConfig)
        }
    }
}
