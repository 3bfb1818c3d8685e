package com.callevik.attendee.legacy.deeplink.usecase.actions.openers

import javax.inject.Inject

import com.callevik.attendee.legacy.ticket.MyTicketsScreenBuilder
import com.callevik.attendee.legacy.ticket.TicketDetailsScreenBuilder
import com.callevik.legacy.models.destination.EventTickets
import com.callevik.shared.activities.DeepLinkAction

/**
 * Back stack of My Tickets, then one order's details, so back returns to the ticket list.
 */
class LegacyOpenTicketDetailsFragment @Inject constructor(
    private val openMyTickets: MyTicketsScreenBuilder,
    private val ticketDetailsScreenBuilder: TicketDetailsScreenBuilder
) {
    operator fun invoke(
        tickets: EventTickets,
        orderId: String
    ): DeepLinkAction {
        return DeepLinkAction.ScreenBuilderNavigation(
            listOf(
                openMyTickets.get(),
                ticketDetailsScreenBuilder(
                    tickets.event.destinationId,
                    orderId
                )
            )
        )
    }
}
