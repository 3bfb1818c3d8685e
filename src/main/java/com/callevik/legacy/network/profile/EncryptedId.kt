package com.callevik.legacy.network.profile

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The user's encrypted id, the one shared in links ("shareUserId").
 */
@JsonClass(generateAdapter = true)
data class EncryptedId(
    @Json(name = "shareUserId")
    val value: String
)
