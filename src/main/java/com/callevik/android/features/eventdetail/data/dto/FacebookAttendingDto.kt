/*
 * Holds Facebook attendance figures for one event: totals, the current user's flags, friend counts
 * and a list of top friends. The getters combine the attending and interested figures into single
 * values.
 */
package com.callevik.android.features.eventdetail.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

private const val RSVP_ATTENDING = "attending"
private const val RSVP_INTERESTED = "interested"

@JsonClass(generateAdapter = true)
class FacebookAttendingDto(
    @Json(name = "facebook_event_id") val facebookEventId: String,
    @Json(name = "total_interested") val totalInterested: Int,
    @Json(name = "total_attending") val totalAttending: Int,
    @Json(name = "you_are_interested") val youAreInterested: Boolean,
    @Json(name = "you_are_attending") val youAreAttending: Boolean,
    @Json(name = "friends_interested") val friendsInterested: Int,
    @Json(name = "friends_attending") val friendsAttending: Int,
    @Json(name = "top_friends") var topFriends: List<FriendDto>,
) {
    /**
     * True when the user is interested, attending, or both.
     */
    val isYou: Boolean
        get() = youAreInterested || youAreAttending
    val friends: Int
        get() = friendsAttending + friendsInterested
    /**
     * Summed on every read; for example, 3 interested plus 5 attending gives 8.
     */
    val total: Int
        get() = totalAttending + totalInterested
}
