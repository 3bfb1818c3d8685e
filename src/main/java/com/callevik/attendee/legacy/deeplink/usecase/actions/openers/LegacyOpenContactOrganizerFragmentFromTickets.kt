package com.callevik.attendee.legacy.deeplink.usecase.actions.openers

import javax.inject.Inject

import com.callevik.attendee.legacy.organizer.InnerContactOrganizerFragment
import com.callevik.attendee.legacy.ticket.MyTicketsScreenBuilder
import com.callevik.attendee.legacy.ticket.TicketDetailsScreenBuilder
import com.callevik.legacy.common.analytics.AnalyticsCategory
import com.callevik.legacy.models.destination.EventTickets
import com.callevik.shared.activities.DeepLinkAction

/**
 * Builds a back stack of My Tickets, then that order's ticket details, then the contact-organizer
 * screen, so back navigation retraces the ticket flow.
 */
class LegacyOpenContactOrganizerFragmentFromTickets @Inject constructor(
    private val openMyTickets: MyTicketsScreenBuilder,
    private val ticketDetailsScreenBuilder: TicketDetailsScreenBuilder,
) {
    /**
     * Both the ticket details and the contact screen take the event's destinationId, not the order
     * id, as their event key.
     */
    operator fun invoke(tickets: EventTickets, orderId: String): DeepLinkAction {
        return DeepLinkAction.ScreenBuilderNavigation(
            listOf(
                openMyTickets.get(),
                ticketDetailsScreenBuilder(tickets.event.destinationId, orderId),
                InnerContactOrganizerFragment.ContactOrganizerFragment.screenBuilder(
                    AnalyticsCategory.TICKETS,
                    tickets.event.destinationId
                )
            )
        )
    }
}
