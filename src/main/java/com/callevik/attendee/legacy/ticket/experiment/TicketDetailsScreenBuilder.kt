/*
 * Chooses which ticket-details screen to open. Each call reads the experiment flag and returns the
 * Compose fragment's ScreenBuilder when the flag is on, or the older InnerTicketDetailsFragment
 * builder when it is off. The two overloads mirror each other: one takes an orderId and one does
 * not.
 */
package com.callevik.attendee.legacy.ticket.experiment

import com.callevik.attendee.legacy.ticket.InnerTicketDetailsFragment
import com.callevik.attendee.legacy.ticket.compose.presentation.TicketDetailsComposeFragment
import com.callevik.shared.utilities.ScreenBuilder
import javax.inject.Inject

class TicketDetailsScreenBuilder @Inject constructor(
    private val sendMyTicketsExperiment: SendMyTicketsExperiment
) {

    operator fun invoke(eventId: String, orderId: String): ScreenBuilder {
        // The flag is read on every call rather than stored here, so each navigation uses whatever
        // the experiment returns at that moment.
        return if (sendMyTicketsExperiment()) {
            TicketDetailsComposeFragment.screenBuilder(eventId, orderId)
        } else {
            InnerTicketDetailsFragment.TicketDetailsFragment.screenBuilder(eventId, orderId)
        }
    }

    operator fun invoke(eventId: String): ScreenBuilder {
        return if (sendMyTicketsExperiment()) {
            TicketDetailsComposeFragment.screenBuilder(eventId)
        } else {
            InnerTicketDetailsFragment.TicketDetailsFragment.screenBuilder(eventId)
        }
    }
}
