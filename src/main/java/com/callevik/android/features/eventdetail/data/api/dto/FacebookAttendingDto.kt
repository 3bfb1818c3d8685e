/*
 * Holds an event's interest and attendance totals, the caller's own flags, friends' counts and top
 * friends; every field is required and non-null.
 */
package com.callevik.android.features.eventdetail.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class FacebookAttendingDto(
	@Json(name = "facebook_event_id")
	val facebookEventId: String,
	@Json(name = "total_interested")
	val totalInterested: Int,
	@Json(name = "total_attending")
	val totalAttending: Int,
	@Json(name = "you_are_interested")
	val youAreInterested: Boolean,
	@Json(name = "you_are_attending")
	val youAreAttending: Boolean,
	@Json(name = "friends_interested")
	val friendsInterested: Int,
	@Json(name = "friends_attending")
	val friendsAttending: Int,
	@Json(name = "top_friends")
	val topFriends: List<FriendDto>,
)
