/*
 * Builds a deep-link action that opens the logged-out tickets screen as a one-screen
 * ScreenBuilderNavigation list.
 */
package com.callevik.attendee.deeplink.usecase.actions.openers

import com.callevik.attendee.ticket.TicketsLoggedOutStateFragment
import com.callevik.shared.activities.DeepLinkAction
import javax.inject.Inject

class LegacyOpenTicketsFragmentAnonymous @Inject constructor() {
    operator  fun invoke(): DeepLinkAction {
        return DeepLinkAction.ScreenBuilderNavigation(listOf(TicketsLoggedOutStateFragment.screenBuilder()))
    }
}
