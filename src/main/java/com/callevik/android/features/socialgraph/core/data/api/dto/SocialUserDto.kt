package com.callevik.android.features.socialgraph.core.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * id and name are required; the picture may be absent or null.
 */
@JsonClass(generateAdapter = true)
class SocialUserDto(
    @Json(name = "id") val id: String,
    @Json(name = "name") val name: String,
    @Json(name = "profilePictureUrl") val profilePictureUrl: String?
)
