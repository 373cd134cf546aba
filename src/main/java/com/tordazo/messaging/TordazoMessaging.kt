/*
 * Holds what the messaging features share: an IO coroutine scope, the database, updater
 * dependencies and a value holder. It exposes three suspend operations. Each one wraps this
 * instance and its argument in a coroutine object and runs that object's execute.
 */
package com.tordazo.messaging

import android.content.Context
import android.content.Intent
import androidx.work.WorkManager
import app.ui.ValueHolder
import com.tordazo.messaging.data.db.MainDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import updater.UpdaterDependencies

/**
 * The one messaging client: token registration, opened pushes and the event upload work all go
 * through the single instance that getInstance keeps per process.
 */
class TordazoMessaging private constructor(val context: Context) {
    /**
     * SupervisorJob keeps one failed child from cancelling the others in the scope.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    var tags: List<Pair<String, String>> = emptyList()
    val database = MainDatabase.getInstance(context)
    val dependencies = UpdaterDependencies(context, database.secondaryDao)
    val valueHolder = ValueHolder(context)
    /**
     * Looked up on every access rather than cached.
     */
    val workManager: WorkManager
        get() = WorkManager.getInstance(context)

    suspend fun fetchToken(tagList: List<Pair<String, String>>) = FetchTokenCoroutine(this, tagList).execute()

    suspend fun registerTokenOnChange(token: String) = RegisterTokenOnChangeCoroutine(this, token).execute()

    suspend fun openAction(intent: Intent) = OpenActionCoroutine(this, intent).execute()

    companion object {
        @JvmField
        var appId: String = ""

        @Volatile
        private var instance: TordazoMessaging? = null

        @JvmStatic
        fun getInstance(context: Context): TordazoMessaging = instance ?: synchronized(this) {
            instance ?: TordazoMessaging(context.applicationContext).also { instance = it }
        }
    }
}
