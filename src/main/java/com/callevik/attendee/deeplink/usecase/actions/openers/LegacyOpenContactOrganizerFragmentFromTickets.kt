/*
 * Builds the screen chain for contacting an organizer from the tickets area: the tickets list, the
 * details of one order, then the contact form. It logs nothing and has no injected dependencies.
 */
package com.callevik.attendee.deeplink.usecase.actions.openers

import com.callevik.attendee.organizer.InnerContactOrganizerFragment.ContactOrganizerFragment
import com.callevik.attendee.ticket.InnerTicketDetailsFragment.TicketDetailsFragment
import com.callevik.attendee.ticket.TicketsFragment
import com.callevik.common.analytics.GACategory
import com.callevik.models.destination.EventTickets
import com.callevik.shared.activities.DeepLinkAction
import javax.inject.Inject

class LegacyOpenContactOrganizerFragmentFromTickets @Inject constructor(
) {

    operator fun invoke(
        tickets: EventTickets,
        orderId: String,
    ): DeepLinkAction {
        // Both the details and contact screens take tickets.event.destinationId as the event id.
        // Only the details screen also gets orderId, and the contact screen is tagged with the
        // TICKETS category.
        return DeepLinkAction.ScreenBuilderNavigation(
            listOf(
                TicketsFragment.screenBuilder(),
                TicketDetailsFragment.screenBuilder(tickets.event.destinationId, orderId),
                ContactOrganizerFragment.screenBuilder(GACategory.TICKETS, tickets.event.destinationId)
            )
        )
    }
}
