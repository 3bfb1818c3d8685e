package com.callevik.android.features.socialgraph.core.data.api.dto

import com.squareup.moshi.Json

/**
 * A followed user with the ids of the asked events they go to.
 */
class FriendWithAttendanceDto(
    @Json(name = "name") val name: String,
    @Json(name = "pictureUrl") val pictureUrl: String?,
    @Json(name = "attendingEventIds") val attendingEventIds: List<String>
)
