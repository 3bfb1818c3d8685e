/*
 * Maps share-request parameters into a ShareableTicket, passing most fields straight through under
 * new names.
 */
package com.callevik.android.features.tickets.detail.ui.domain

import com.callevik.android.features.tickets.detail.ui.model.ShareTicketParams
import com.callevik.android.features.tickets.detail.ui.model.ShareableTicket
import com.callevik.android.features.tickets.detail.ui.model.TicketClass
import javax.inject.Inject

class GetShareableTicket @Inject constructor() {
    internal fun from(shareTicketParams: ShareTicketParams) =
        ShareableTicket(
            attendeeName = shareTicketParams.attendee,
            ticketClass = shareTicketParams.ticketClass?.let { ticketClassName -> TicketClass.Named(ticketClassName) } ?: TicketClass.NoName,
            index = shareTicketParams.ticketIndex,
            qrCode = shareTicketParams.code,
            event = shareTicketParams.event,
            assignedSeat = shareTicketParams.assignment,
            organizer = shareTicketParams.organizer,
        )
}
