/*
 * Receives FCM data messages and new tokens. When a message's data carries a title or a body, it
 * shows a notification that opens the app's launch activity with the campaignId. It then records a
 * RECEIVED event in MainDatabase, or an ERROR event if showing failed. Last, it enqueues one
 * EventLogWorker run. A new non-blank token goes to TordazoMessaging.registerTokenOnChange on that
 * object's scope.
 */
package com.tordazo.messaging.services

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.media.RingtoneManager
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.graphics.drawable.IconCompat
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.tordazo.messaging.TordazoMessaging
import com.tordazo.messaging.data.db.MainDatabase
import data.local.EventEntity
import com.tordazo.messaging.work.EventLogWorker
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.Random

class TordazoMessagingService : FirebaseMessagingService()  {

    /**
     * This is a val set to null, so every `context ?: applicationContext` in this class resolves
     * to applicationContext.
     */
    val context: Context? = null

    @OptIn(DelicateCoroutinesApi::class)
    override fun onMessageReceived(remoteMessage: RemoteMessage) {

        try {
            // Values come from the data map, not the notification payload; a missing key gives
            // null.
            val notificationTitle: String? = remoteMessage.data["title"]
            val notificationText: String? = remoteMessage.data["body"]
            val campaignId: String? = remoteMessage.data["campaignId"]

            // Either key is enough. A message with only "body" still shows a notification, with a
            // null title.
            if (notificationTitle != null || notificationText != null) {

                try {
                    Log.d("TordazoMessaging", "onMessageReceived")

                    showNotification(notificationTitle, notificationText, campaignId)
                    Log.d("TordazoMessaging", "saving event")

                    // The insert runs on Dispatchers.IO in GlobalScope, so this method returns
                    // without waiting for the database write.
                    GlobalScope.launch(Dispatchers.IO) {

                        val context = context ?: applicationContext
                        val db = MainDatabase.getInstance(context).primaryDao

                        val now = Date(System.currentTimeMillis())
                        // Day/month/year with 24-hour time. The fixed English locale keeps the
                        // text the same whatever the device locale.
                        val formatter = SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.ENGLISH)
                        val dateText = formatter.format(now)

                        // The type is "RECEIVED" with an empty message. A missing campaignId is
                        // stored as an empty string, not null.
                        db.insertEvent(
                            EventEntity(
                                0,
                                "RECEIVED",
                                "",
                                campaignId ?: "",
                                dateText,
                            )
                        )
                    }
                } catch (e: Exception) {
                    // A failure in showNotification lands here. It is recorded as an "ERROR" event
                    // whose message is "CRASH:" plus the exception text, which reads "CRASH:null"
                    // when the exception has no message.
                    e.printStackTrace()
                    GlobalScope.launch(Dispatchers.IO) {

                        val context = context ?: applicationContext
                        val db = MainDatabase.getInstance(context).primaryDao

                        val now = Date(System.currentTimeMillis())
                        val formatter = SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.ENGLISH)
                        val dateText = formatter.format(now)

                        db.insertEvent(
                            EventEntity(
                                0,
                                "ERROR",
                                "CRASH:${e.message}",
                                campaignId ?: "",
                                dateText,
                            )
                        )
                    }
                }

                // This sits outside the inner try, so the worker is enqueued after both the
                // success path and the error path.
                val context = context ?: applicationContext

                val workManager = WorkManager.getInstance(context)
                // Each qualifying message enqueues a fresh one-time request; requests are not
                // merged.
                workManager.enqueue(OneTimeWorkRequest.Builder(EventLogWorker::class.java).build())
            }

        } catch (e: Exception) {
            // Anything else thrown, such as by WorkManager, is only printed and never rethrown.
            e.printStackTrace()
        }

    }

    /**
     * Sends a refreshed FCM token to the server unless it is blank.
     */
    override fun onNewToken(token: String) {

        Log.d("TordazoMessaging", "Refreshed token: $token")
        Log.d("TordazoMessaging", "sendRegistrationTokenToServer($token)")

        // An empty or whitespace-only token skips registration and only logs an error.
        if (token.isNotBlank()) {

            val context = context ?: applicationContext

            val service = TordazoMessaging.getInstance(context)
            // Registration runs on TordazoMessaging's scope, so onNewToken returns without waiting
            // for it.
            service.scope.launch  {
                service.registerTokenOnChange(token)
            }

        } else  {
            Log.e("TordazoMessaging", "Received invalid token from FCM...")
        }
    }

    /**
     * Builds and posts a notification. Tapping it opens the launch activity with the "campaignId"
     * and "opened" extras and the custom action.
     */
    @SuppressLint("LaunchActivityFromNotification")
    fun showNotification(title: String?, message: String?, campaignId: String?) {
        val context = context ?: applicationContext

        // Get the app's launch intent
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)?.apply {
            putExtra("campaignId", campaignId)
            putExtra("opened", true)
            action = "ACTION_OPEN_NOTIFICATION_FROM_FCM"
        }

        // Ids fall in 0 to 9999. Posting with an id that is already shown replaces that
        // notification.
        val notificationId = Random().nextInt(10000)
        // The id is also the request code, so each notification keeps its own PendingIntent and
        // campaignId extra.
        val pendingIntent = PendingIntent.getActivity(
            context, notificationId, intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )

        // Get the application's icon
        val iconResId = context.applicationInfo.icon
        // If the app icon cannot be turned into an IconCompat, null selects the system fallback
        // drawable below.
        val iconCompat = try {
            IconCompat.createWithResource(context, iconResId)
        } catch (e: Exception) {
            null // Fallback in case of failure
        }

        // One channel per package, with dots replaced; for example, "com.example.app" gives
        // "fcm_default_channel_com_example_app".
        val channelId = "fcm_default_channel_${context.packageName.replace(".", "_")}"
        val notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        val notificationBuilder = NotificationCompat.Builder(context, channelId).apply {
            setContentTitle(title)
            setContentText(message)
            setSmallIcon(iconCompat ?: IconCompat
                .createWithResource(
                    context,
                    android.R.drawable.ic_menu_close_clear_cancel
                ))
            setAutoCancel(true)
            setSound(notificationSound)
            setContentIntent(pendingIntent) // Defines what happens when clicked
        }.build()

        val notificationManager =
            context.getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        val channel = NotificationChannel(
            channelId, "Notifications about some events or promotions",
            NotificationManager.IMPORTANCE_DEFAULT
        )
        // The channel is created on every call. For an id that already exists, Android keeps the
        // existing channel and the user's settings for it.
        notificationManager.createNotificationChannel(channel)

        // The same id serves as the PendingIntent request code above, so the notification and its
        // intent stay paired.
        notificationManager.notify(notificationId, notificationBuilder)
    }

}
