/*
 * Pairs an organizer's upcoming and past event lists, with emptiness checks for each list.
 */
package com.callevik.attendee.organizer.repository

import com.callevik.models.destination.DestinationEvent

data class OrganizerLiveAndPastEvents(
    val upcoming: List<DestinationEvent>,
    val past: List<DestinationEvent>
) {
    val isUpcomingEmpty: Boolean
        get() = upcoming.isEmpty()
    val isPastEmpty: Boolean
        get() = past.isEmpty()
    /**
     * True only when neither list has any events.
     */
    fun isEmpty() = isUpcomingEmpty && isPastEmpty
}
