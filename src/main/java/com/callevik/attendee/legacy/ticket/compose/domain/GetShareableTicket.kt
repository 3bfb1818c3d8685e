/*
 * Maps ShareTicketParams into a ShareableTicket, turning the nullable ticket class name into a
 * TicketClass. Attendee, index, code, event and organizer pass through as given. Two private
 * converters turn an EventUiModel and an OrganizerState.Content into their shareable forms.
 */
package com.callevik.attendee.legacy.ticket.compose.domain

import com.callevik.android.features.tickets.detail.ui.model.EventUiModel
import com.callevik.android.features.tickets.detail.ui.model.ShareTicketParams
import com.callevik.android.features.tickets.detail.ui.model.ShareableTicket
import com.callevik.android.features.tickets.detail.ui.model.ShareableTicketEvent
import com.callevik.android.features.tickets.detail.ui.model.ShareableTicketOrganizer
import com.callevik.android.features.tickets.detail.ui.model.TicketClass
import com.callevik.android.ui.organizer.model.OrganizerState

import javax.inject.Inject

class GetShareableTicket @Inject constructor() {

    /**
     * Fields go into ShareableTicket positionally, so their order must match its constructor; only
     * the ticket class is transformed.
     */
    internal fun from(shareTicketParams: ShareTicketParams): ShareableTicket =
        ShareableTicket(
            shareTicketParams.attendee,
            when (val name = shareTicketParams.ticketClass) {
                // A null class name becomes NoName. Any non-null name is wrapped, so "VIP" gives
                // Named("VIP").
                null -> TicketClass.NoName
                else -> TicketClass.Named(name)
            },
            shareTicketParams.ticketIndex,
            shareTicketParams.code,
            shareTicketParams.event,
            shareTicketParams.organizer
        )

    /**
     * Copies the five display fields of the event UI model by name into a ShareableTicketEvent.
     */
    private fun EventUiModel.toShareableTicketEvent() =
        ShareableTicketEvent(
            name = name,
            imageUrl = imageUrl,
            address = address,
            isOnlineEvent = isOnlineEvent,
            dateTime = dateTime
        )

    /**
     * The when covers both content states: Missing maps to ShareableTicketOrganizer.Missing, and
     * HasOrganizer keeps only the organizer's name and image URL.
     */
    private fun OrganizerState.Content.toShareableTicketOrganizer(): ShareableTicketOrganizer =
        when (this) {
            is OrganizerState.Content.Missing -> ShareableTicketOrganizer.Missing
            is OrganizerState.Content.HasOrganizer ->
                ShareableTicketOrganizer.Organizer(
                    name = organizer.name,
                    imageUrl = organizer.imageUrl
                )
        }
}
