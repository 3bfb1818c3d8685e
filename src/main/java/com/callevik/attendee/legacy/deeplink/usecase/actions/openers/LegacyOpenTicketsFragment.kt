/*
 * Wraps the my-tickets screen from MyTicketsScreenBuilder in a navigation with a single entry;
 * OpenLogin uses it for signed-in users.
 */
package com.callevik.attendee.legacy.deeplink.usecase.actions.openers

import javax.inject.Inject

import com.callevik.attendee.legacy.ticket.MyTicketsScreenBuilder
import com.callevik.shared.activities.DeepLinkAction

class LegacyOpenTicketsFragment @Inject constructor(
    private val openMyTickets: MyTicketsScreenBuilder
) {

    operator fun invoke(): DeepLinkAction {
        return DeepLinkAction.ScreenBuilderNavigation(
            listOf(
                openMyTickets.get()
            )
        )
    }
}
