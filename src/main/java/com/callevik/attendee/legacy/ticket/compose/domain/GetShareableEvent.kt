/*
 * Builds a ShareableEvent from a TicketEvent and the given share source, formatting the event's
 * date range for display.
 */
package com.callevik.attendee.legacy.ticket.compose.domain

import com.obvilio.tickets.detail.model.TicketEvent
import com.callevik.android.shared.presentation.share.ShareableEvent
import com.callevik.android.ui.time.EventDateTimeFormatter

import javax.inject.Inject

class GetShareableEvent @Inject constructor(
    private val eventDateTimeFormatter: EventDateTimeFormatter
) {

    internal operator fun invoke(
        event: TicketEvent,
        shareSource: String
    ): ShareableEvent = ShareableEvent(
        event.id,
        event.url,
        event.name,
        event.venue?.displayAddress,
        event.zonedDateTimeRange?.let {
            // Runs only when the event has a date range; otherwise the date argument is null. The
            // start date is shown unless the event hides it, and the formatter is told whether the
            // event is online.
            eventDateTimeFormatter.formatEventDate(
                eventZonedDateTimeRange = it,
                showStartDate = !event.hideStartDate,
                isOnline = event.isOnlineEvent
            )
        },
        null,
        false,
        shareSource
    )
}
