package com.callevik.attendee.legacy.ticket

import com.callevik.legacy.models.destination.DestinationEvent
import javax.inject.Inject

/**
 * Use case to handle decision to show 'Follow' toast:
 * true when the event is a past event and its organizer is not followed yet.
 */
class ShouldShowFollowOrganizerToastUseCase @Inject constructor() {
    fun invoke(event: DestinationEvent?): Boolean {
        if (event == null) return false
        // An event without an organizer yields false, as does an unknown follow state.
        val isFollowing = event.organizer?.isFollowedByYou ?: return false
        // Only past events qualify, and only while the organizer is not yet followed.
        return !event.isCurrentOrFuture() && !isFollowing
    }
}
