/*
 * Bundles a token with time zone, locale, extra info and appId; Serializable so Java serialization
 * can store or pass it.
 */
package com.tordazo.messaging.data.model

import java.io.Serializable

data class UserConfig(val token: String, val timeZone: String, val locale: String, val additionalInfo: String, var appId: String) : Serializable
