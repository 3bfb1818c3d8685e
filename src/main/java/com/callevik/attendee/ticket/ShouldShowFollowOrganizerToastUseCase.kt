package com.callevik.attendee.ticket

import com.callevik.models.destination.DestinationEvent
import javax.inject.Inject

/**
 * UseCase that determines if the Follow Organizer Toast should show
 */
class ShouldShowFollowOrganizerToastUseCase @Inject constructor() {
    fun invoke(event: DestinationEvent?): Boolean {
        if (event == null) {
            return false
        }
        // An event with no organizer, or an unknown follow state, never shows the toast.
        val alreadyFollowedByYou = event.organizer?.isFollowedByYou ?: return false
        // Shows only for past events whose organizer is not yet followed.
        return !event.isCurrentOrFuture && (alreadyFollowedByYou == false)
    }
}
