/*
 * Request body that nests one PushTokenRegistration under the registration key.
 */
package com.callevik.android.pushnotifications.data.datasource.network.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PushTokenRegistrationRequest(
        val registration: PushTokenRegistration)
