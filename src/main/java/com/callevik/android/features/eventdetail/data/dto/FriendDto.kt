/*
 * One friend entry in the attendance data, with a required id and RSVP status and optional first
 * and full names.
 */
package com.callevik.android.features.eventdetail.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class FriendDto(
    @Json(name = "facebook_id") val facebookId: String,
    @Json(name = "first_name") val firstName: String? = null,
    @Json(name = "name") val fullName: String? = null,
    @Json(name = "rsvp_status") val rsvpStatus: String,
) {
    /**
     * This is an exact, case-sensitive match, so "interested" or "Attending" gives false.
     */
    val isAttending: Boolean
        get() = "attending" == rsvpStatus
}
