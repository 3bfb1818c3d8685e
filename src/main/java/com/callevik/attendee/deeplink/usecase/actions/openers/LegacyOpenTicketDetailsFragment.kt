/*
 * Builds a deep-link action that puts the tickets list ahead of the details screen for one order,
 * with no analytics event.
 */
package com.callevik.attendee.deeplink.usecase.actions.openers

import com.callevik.attendee.ticket.InnerTicketDetailsFragment
import com.callevik.attendee.ticket.TicketsFragment
import com.callevik.models.destination.EventTickets
import com.callevik.shared.activities.DeepLinkAction
import javax.inject.Inject

internal class LegacyOpenTicketDetailsFragment @Inject constructor() {

    operator fun invoke(tickets: EventTickets, orderId: String): DeepLinkAction {
        // Only the event's destinationId is taken from tickets, and the details builder also gets
        // orderId as given.
        return DeepLinkAction.ScreenBuilderNavigation(
            listOf(
                TicketsFragment.screenBuilder(),
                InnerTicketDetailsFragment.TicketDetailsFragment.screenBuilder(
                    tickets.event.destinationId,
                    orderId
                )
            )
        )
    }
}
