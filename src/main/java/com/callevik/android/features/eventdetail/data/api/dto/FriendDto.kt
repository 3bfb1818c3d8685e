/*
 * Describes one friend entry from the event-detail JSON and maps its snake_case keys to
 * properties; only the first name and the full name may be absent.
 */
package com.callevik.android.features.eventdetail.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class FriendDto(
    @Json(name = "facebook_id") val facebookId: String,
    @Json(name = "first_name") val firstName: String? = null,
    @Json(name = "name") val fullName: String? = null,
    @Json(name = "rsvp_status") val rsvpStatus: String
)
