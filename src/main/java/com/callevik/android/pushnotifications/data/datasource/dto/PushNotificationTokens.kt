/*
 * Holds two required push tokens, read from and written to the JSON keys native and one_signal.
 */
package com.callevik.android.pushnotifications.data.datasource.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PushNotificationTokens(
    @Json(name = "native") val native: String,
    @Json(name = "one_signal") val oneSignal: String,
)
