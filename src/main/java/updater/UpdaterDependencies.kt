package updater

import android.content.Context
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.google.gson.Gson
import com.tordazo.messaging.data.model.TokenRegistrationResponse
import com.tordazo.messaging.data.model.UserConfig
import com.tordazo.messaging.work.SaveDataWorker
import data.local.TokenDao
import kotlinx.coroutines.sync.Mutex
import network.ApiClient
import retrofit2.await

/**
 * What updateUserConfigIfNeeded works with: the lock, the stored token, the backend and the
 * retry job.
 */
class UpdaterDependencies(private val context: Context, val tokenDao: TokenDao) {
    val updateMutex = Mutex()
    val userConfigDao = UserConfigDao()

    /** Hands the config to SaveDataWorker, which retries the save until the backend accepts it. */
    fun scheduleUserConfigJob(config: UserConfig) {
        val request = OneTimeWorkRequestBuilder<SaveDataWorker>()
            .setInputData(workDataOf("config" to Gson().toJson(config)))
            .build()
        WorkManager.getInstance(context).enqueue(request)
    }

    class UserConfigDao {
        suspend fun saveUserConfig(config: UserConfig): TokenRegistrationResponse =
            ApiClient.webService().saveUserConfig(config).await()
    }
}
