/*
 * Moshi envelope whose "data" field holds one required UserProfile.
 */
package com.callevik.legacy.network.profile

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserProfileResponse(
    @Json(name = "data")
    val data: UserProfile,
)
