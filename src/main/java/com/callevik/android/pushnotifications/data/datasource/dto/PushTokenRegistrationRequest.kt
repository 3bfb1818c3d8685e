/*
 * Wraps a registration so it serializes under a single registration key.
 */
package com.callevik.android.pushnotifications.data.datasource.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PushTokenRegistrationRequest(val registration: PushTokenRegistration)
