/*
 * Groups an event's info, widgets, organizer, venue, sessions and tags, and can merge new
 * sessions, content and compliance into a copy. In the copy the images come from the content's
 * carousel when there is one, and compliance is folded into the sessions by the plus operator of
 * EventSessions.
 */
package com.callevik.android.features.eventdetails.domain.model

import com.callevik.android.features.ticketselection.domain.model.TicketSelectionCompliance
import com.callevik.legacy.models.eventTag.EventTag
import com.callevik.platform.models.domain.ImageResource

data class Event(
    val info: EventInfo,
    val content: EventWidgets,
    val organizer: Organizer,
    val venue: Venue,
    val sessions: EventSessions,
    val tags: List<EventTag>,
) {
    /**
     * The passed sessions replace the event's current ones before compliance is added, so the old
     * sessions are dropped. Organizer, venue and tags carry over unchanged.
     */
    fun plus(
        sessions: EventSessions,
        content: EventWidgets,
        compliance: TicketSelectionCompliance,
    ): Event {
        return copy(
            info = info.copy(images = info.images + content),
            content = content,
            sessions = (sessions + compliance),
        )
    }

    // Carousel images from the content replace the current ones; without content they are kept
    private operator fun List<ImageResource>.plus(
        content: EventWidgets,
    ): List<ImageResource> = when (content) {
        is EventWidgets.Content -> content.carousel
        EventWidgets.NoContent -> this
    }
}
