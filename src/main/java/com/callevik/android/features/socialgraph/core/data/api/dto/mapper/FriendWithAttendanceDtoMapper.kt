/*
 * Builds a map from each event id to the SocialGraph of the friends attending that event, so a
 * single friend list is regrouped per event.
 */
package com.callevik.android.features.socialgraph.core.data.api.dto.mapper

import com.callevik.android.features.socialgraph.core.data.api.dto.FriendWithAttendanceDto
import com.callevik.android.features.socialgraph.core.domain.model.SocialFriend
import com.callevik.android.features.socialgraph.core.domain.model.SocialGraph

fun List<FriendWithAttendanceDto>.toDomain(): Map<String, SocialGraph> {
    // Each event id appears once, and the whole list is scanned for each one. For example, A
    // [e1,e2] and B [e2] give e1 → A with total 1, and e2 → A and B with total 2.
    return flatMap { it.attendingEventIds }
        .toSet()
        .associateWith { eventId ->
            val attendeesForEvent = filter { eventId in it.attendingEventIds }
            toSocialGraph(attendeesForEvent)
        }
}

private fun toSocialGraph(friends: List<FriendWithAttendanceDto>) =
    if (friends.isEmpty()) {
        // If the list is empty we should treat it as if there's no social graph
        SocialGraph.NoSocialGraph(userContactsNotEnabled = false)
    } else {
        SocialGraph.HasSocialGraph(
            attendees = friends.map { friend ->
                SocialFriend(
                    name = friend.name,
                    imageUrl = friend.pictureUrl ?: ""
                )
            },
            total = friends.size
        )
    }
