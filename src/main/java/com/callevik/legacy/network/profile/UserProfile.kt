/*
 * Moshi model with a required share user id and an optional contact count.
 */
package com.callevik.legacy.network.profile

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserProfile(
    @Json(name = "shareUserId")
    val shareUserId: String,
    @Json(name = "contacts")
    val contacts: Int?,
)
