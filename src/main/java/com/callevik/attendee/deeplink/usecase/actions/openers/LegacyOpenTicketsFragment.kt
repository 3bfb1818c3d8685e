/*
 * Builds a deep-link action with a single entry, the tickets list screen, and logs no analytics
 * event.
 */
package com.callevik.attendee.deeplink.usecase.actions.openers

import com.callevik.attendee.ticket.TicketsFragment
import com.callevik.shared.activities.DeepLinkAction
import javax.inject.Inject

internal class LegacyOpenTicketsFragment @Inject constructor() {

    operator fun invoke(): DeepLinkAction {
        return DeepLinkAction.ScreenBuilderNavigation(
            listOf(
                TicketsFragment.screenBuilder()
            )
        )
    }
}
