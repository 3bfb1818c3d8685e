/*
 * Opens the tickets area from a deep link. Anonymous users get the anonymous tickets screen.
 * Logged-in users with a resolvable order get its details or the contact-organizer screen, and
 * anyone else gets the general tickets list.
 */
package com.callevik.attendee.deeplink.usecase.actions

import android.os.Bundle
import com.callevik.attendee.deeplink.usecase.actions.openers.LegacyOpenContactOrganizerFragmentFromTickets
import com.callevik.attendee.deeplink.usecase.actions.openers.LegacyOpenTicketDetailsFragment
import com.callevik.attendee.deeplink.usecase.actions.openers.LegacyOpenTicketsFragment
import com.callevik.attendee.deeplink.usecase.actions.openers.LegacyOpenTicketsFragmentAnonymous
import com.callevik.attendee.deeplink.usecase.actions.usecase.GetEventTickets
import com.callevik.attendee.deeplink.usecase.actions.usecase.IsUserLoggedIn
import com.callevik.shared.activities.DeepLinkAction
import javax.inject.Inject

class OpenTickets @Inject constructor(
    private val isUserLoggedIn: IsUserLoggedIn,
    private val legacyOpenTicketsFragmentAnonymous: LegacyOpenTicketsFragmentAnonymous,
    private val legacyOpenContactOrganizerFragmentFromTickets: LegacyOpenContactOrganizerFragmentFromTickets,
    private val legacyOpenTicketDetailsFragment: LegacyOpenTicketDetailsFragment,
    private val legacyOpenTicketsFragment: LegacyOpenTicketsFragment,
    private val getEventTickets: GetEventTickets
) {
    operator fun invoke(
        orderId: String?,
        uriParams: Bundle?,
    ): DeepLinkAction? {
        return if (isUserLoggedIn().not()) {
            legacyOpenTicketsFragmentAnonymous()
        } else {
            // When orderId is null, getEventTickets is never called and tickets stays null.
            val tickets = orderId?.let { getEventTickets(it) }
            (tickets?.let {
                if (uriHasContactOrganizer(uriParams)) {
                    legacyOpenContactOrganizerFragmentFromTickets(
                        tickets,
                        orderId
                    )
                } else {
                    legacyOpenTicketDetailsFragment(
                        tickets,
                        orderId
                    )
                }
            }) ?: legacyOpenTicketsFragment()
        }
    }

    /**
     * Only the key's presence as a string matters. A null bundle or a missing key leads to ticket
     * details instead.
     */
    private fun uriHasContactOrganizer(uriParams: Bundle?) =
        uriParams?.getString("contact_organizer") != null
}
