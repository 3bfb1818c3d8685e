package com.callevik.attendee.legacy.deeplink.usecase.actions.openers

import com.callevik.attendee.legacy.ticket.TicketsLoggedOutStateFragment
import com.callevik.shared.activities.DeepLinkAction

/**
 * Tickets entry for logged-out users; no session is needed.
 */
class LegacyOpenTicketsFragmentAnonymous {

    operator fun invoke(): DeepLinkAction {
        return DeepLinkAction.ScreenBuilderNavigation(
            listOf(
                TicketsLoggedOutStateFragment.screenBuilder()
            )
        )
    }
}
