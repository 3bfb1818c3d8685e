/*
 * Holds an organizer's upcoming and past events; isEmpty is true only when both lists are empty.
 */
package com.callevik.attendee.legacy.organizer.repository

import com.callevik.legacy.models.destination.DestinationEvent

data class OrganizerLiveAndPastEvents(
    val upcoming: List<DestinationEvent>,
    val past: List<DestinationEvent>,
) {
    val isUpcomingEmpty get() = upcoming.isEmpty()
    val isPastEmpty get() = past.isEmpty()
    val isEmpty get() = isUpcomingEmpty && isPastEmpty
}
