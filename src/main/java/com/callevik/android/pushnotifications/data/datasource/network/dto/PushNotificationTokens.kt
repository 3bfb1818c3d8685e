/*
 * Pairs two required push token strings, serialized under the keys native and braze.
 */
package com.callevik.android.pushnotifications.data.datasource.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PushNotificationTokens(
    @Json(name = "native") val native: String,
    @Json(name = "braze") val braze: String
)
