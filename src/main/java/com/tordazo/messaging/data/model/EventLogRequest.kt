/*
 * Groups a list of Event records under a single appId as one payload.
 */
package com.tordazo.messaging.data.model

data class EventLogRequest (
    var appId: String,
    var events: List<Event>
)
