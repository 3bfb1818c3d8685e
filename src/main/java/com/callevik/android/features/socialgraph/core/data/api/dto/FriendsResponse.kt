package com.callevik.android.features.socialgraph.core.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A friend going to the event. name is required; the picture may be absent or null.
 */
@JsonClass(generateAdapter = true)
class FriendsResponse(
    @Json(name = "name") val name: String,
    @Json(name = "profilePhotoUrl") val profileUrl: String?
)
