package com.callevik.android.reviews.domain.model.event

import java.time.ZonedDateTime

/**
 * When the event to review takes place, in the event's own time zone.
 */
data class EventDate(val date: ZonedDateTime)
