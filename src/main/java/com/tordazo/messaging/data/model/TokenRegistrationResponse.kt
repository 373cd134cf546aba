/*
 * Holds a success flag and a message text as one result value.
 */
package com.tordazo.messaging.data.model

data class TokenRegistrationResponse(var success: Boolean, var message: String)
