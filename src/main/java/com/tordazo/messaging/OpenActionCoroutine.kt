/*
 * Records a notification-open event by reading the campaign id from the intent and storing an
 * OPENED EventEntity, stamped with the current time, through the owner's database DAO.
 */
package com.tordazo.messaging

import android.content.Intent
import data.local.EventEntity
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class OpenActionCoroutine(
    private val owner: TordazoMessaging,
    private val intent: Intent,
) {
    suspend fun execute() {
        val dao = owner.database.primaryDao
        // A missing extra becomes an empty campaign id instead of a failure.
        val campaignId = intent.getStringExtra("campaignId") ?: ""
        val formatter = SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.ENGLISH)
        val currentDateTime = formatter.format(Date(System.currentTimeMillis()))
        val event = EventEntity(
            0,
            "OPENED",
            "",
            campaignId,
            currentDateTime
        )
        dao.insertEvent(event)
    }
}
