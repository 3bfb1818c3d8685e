/*
 * Builds a ShareableEvent from a ticket event. It copies the event's id, url, name and venue
 * address, and turns its date range into display text.
 */
package com.callevik.android.features.tickets.detail.ui.domain

import com.obvilio.tickets.detail.model.eventtickets.TicketEvent
import com.callevik.android.shared.presentation.share.ShareableEvent
import com.callevik.android.ui.time.EventDateTimeFormatter
import javax.inject.Inject

class GetShareableEvent @Inject constructor(
    private val eventDateTimeFormatter: EventDateTimeFormatter,
) {
    internal operator fun invoke(event: TicketEvent, shareSource: String) =
        with(event) {
            ShareableEvent(
                id = id,
                url = url,
                name = this.name,
                displayDateTime = this.zonedDateTimeRange?.let {
                    eventDateTimeFormatter.formatEventDate(
                        range = it,
                        hideStartTime = hideStartDate,
                        isOnline = isOnlineEvent,
                    )
                },
                venueDisplayAddress = venue?.displayAddress,
                analyticsLabel = null,
                isSuggested = false,
                shareSource = shareSource,
            )
        }
}
