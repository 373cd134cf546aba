/*
 * Holds one logged event: its id, type, message, campaign and time text.
 */
package com.tordazo.messaging.data.model

data class Event (
    var id: Int = 0,
    var type: String,
    var message: String,
    var campaignId: String,
    var time: String,
)
