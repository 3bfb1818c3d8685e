/*
 * Returns a navigation with a single entry to the logged-out tickets screen; OpenLogin picks it
 * when Authentication reports no signed-in user.
 */
package com.callevik.attendee.legacy.deeplink.usecase.actions.openers

import javax.inject.Inject

import com.callevik.attendee.legacy.ticket.TicketsLoggedOutStateFragment
import com.callevik.shared.activities.DeepLinkAction

class LegacyOpenTicketsFragmentAnonymous @Inject constructor() {

    operator fun invoke(): DeepLinkAction {
        return DeepLinkAction.ScreenBuilderNavigation(
            listOf(
                TicketsLoggedOutStateFragment.screenBuilder()
            )
        )
    }
}
