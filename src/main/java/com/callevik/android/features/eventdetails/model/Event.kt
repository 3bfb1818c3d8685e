/*
 * Groups an event's info, content widgets, organizer, venue, sessions and tags; organizer and
 * venue are sealed types with explicit absent cases.
 */
package com.callevik.android.features.eventdetails.model

import com.callevik.android.features.eventdetails.domain.models.EventSessions
import com.callevik.android.features.eventdetails.domain.models.EventWidgets
import com.callevik.legacy.models.eventTag.EventTag

class Event(
    val info: EventInfo,
    val content: EventWidgets,
    val organizer: Organizer,
    val venue: Venue,
    val sessions: EventSessions,
    val tags: List<EventTag>
)
