package com.callevik.attendee.react.bridge.tickets

import com.callevik.platform.models.SchedulableEvent
import java.time.ZoneId
import java.time.ZonedDateTime

/**
 * Maps the bridge payload to a [SchedulableEvent], converting its times to the system zone.
 */
internal fun SchedulableEvent(event: AddToCalendarInfo): SchedulableEvent {
    return SchedulableEvent(
        event.id,
        event.name,
        event.summary,
        event.url,
        ZonedDateTime.parse(event.start).withZoneSameInstant(ZoneId.systemDefault()),
        event.end?.let { ZonedDateTime.parse(it).withZoneSameInstant(ZoneId.systemDefault()) },
        event.venue,
    )
}
