/*
 * Maps destination and ticket events onto SchedulableEvent, turning start and end into zoned times
 * in the event's own time zone.
 */
package com.callevik.android.shared.bindings.share

import com.callevik.android.language.core.time.ZoneIdCompat
import com.callevik.android.language.core.time.toLocalDateTime
import com.callevik.legacy.models.destination.DestinationEvent
import com.obvilio.tickets.detail.model.eventtickets.TicketEvent
import com.callevik.platform.models.SchedulableEvent

/**
 * Start is required, so a null start throws NullPointerException at the !! operator. A null end or
 * venue leaves that field null, and a missing summary becomes an empty string.
 */
fun DestinationEvent.toScheduleable(): SchedulableEvent {
    return SchedulableEvent(
        id = destinationId,
        name = name,
        summary = this.summary.orEmpty(),
        url = this.url,
        start = this.getStart()?.toLocalDateTime()!!
            .atZone(ZoneIdCompat.of(this@toScheduleable.timeZone)),
        end = this.getEnd()?.toLocalDateTime()?.atZone(ZoneIdCompat.of(this@toScheduleable.timeZone)),
        venue = this.venue?.getFullDisplayString()
    )
}

/**
 * The same mapping for a ticket's event: start is required, the venue is its full name.
 */
fun TicketEvent.toScheduleable(): SchedulableEvent {
    // Start and end both use this ticket's timeZone, so both times share one zone.
    return SchedulableEvent(
        id = id,
        name = name,
        summary = this.summary.orEmpty(),
        url = this.url,
        start = this.start?.toLocalDateTime()!!
            .atZone(ZoneIdCompat.of(this@toScheduleable.timeZone)),
        end = this.end?.toLocalDateTime()?.atZone(ZoneIdCompat.of(this@toScheduleable.timeZone)),
        venue = this.venue?.fullName
    )
}
