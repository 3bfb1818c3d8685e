/*
 * Handles a login deep link by opening the tickets screen, choosing the signed-in variant for a
 * logged-in user and the anonymous variant otherwise.
 */
package com.callevik.attendee.deeplink.usecase.actions

import com.callevik.attendee.deeplink.usecase.actions.openers.LegacyOpenTicketsFragment
import com.callevik.attendee.deeplink.usecase.actions.openers.LegacyOpenTicketsFragmentAnonymous
import com.callevik.attendee.deeplink.usecase.actions.usecase.IsUserLoggedIn
import com.callevik.shared.activities.DeepLinkAction

import javax.inject.Inject

class OpenLogin @Inject constructor(
    private val legacyOpenTicketsFragment: LegacyOpenTicketsFragment,
    private val legacyOpenTicketsFragmentAnonymous: LegacyOpenTicketsFragmentAnonymous,
    private val isUserLoggedIn: IsUserLoggedIn,
) {

    operator fun invoke(): DeepLinkAction {
        // No arguments are taken, so unlike the label-taking siblings, nothing from the link
        // reaches the opener.
        return if (isUserLoggedIn()) {
            legacyOpenTicketsFragment()
        } else {
            legacyOpenTicketsFragmentAnonymous()
        }
    }
}
