/*
 * Describes the JSON body for registering a device's push token, mapping camelCase properties to
 * snake_case keys through @Json. Every field is a required string except two: ebPublicUserId may
 * be null, and tokens holds a nested PushNotificationTokens object.
 */
package com.callevik.android.pushnotifications.data.datasource.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PushTokenRegistration(
    @Json(name = "device_type") val deviceType: String,
    @Json(name = "device_token") val deviceToken: String,
    @Json(name = "push_token") val pushToken: String,
    @Json(name = "locale") val locale: String,
    @Json(name = "timezone") val timeZone: String,
    @Json(name = "os_version") val osVersion: String,
    @Json(name = "build_number") val buildNumber: String,
    @Json(name = "application") val application: String,
    @Json(name = "eb_public_user_id") val ebPublicUserId: String?,
    @Json(name = "push_notification_tokens") val tokens: PushNotificationTokens,
    @Json(name = "status") val status: String
)
