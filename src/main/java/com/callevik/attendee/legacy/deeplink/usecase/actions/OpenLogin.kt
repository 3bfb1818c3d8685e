/*
 * Resolves a login deep link to a tickets screen. Authentication.onLogged picks the logged-out
 * tickets screen when no user is signed in, and the signed-in my-tickets list otherwise.
 */
package com.callevik.attendee.legacy.deeplink.usecase.actions

import javax.inject.Inject

import com.callevik.attendee.legacy.deeplink.usecase.actions.openers.LegacyOpenTicketsFragment
import com.callevik.attendee.legacy.deeplink.usecase.actions.openers.LegacyOpenTicketsFragmentAnonymous
import com.callevik.auth.Authentication
import com.callevik.shared.activities.DeepLinkAction

class OpenLogin @Inject constructor(
    private val legacyOpenTicketsFragment: LegacyOpenTicketsFragment,
    private val legacyOpenTicketsFragmentAnonymous: LegacyOpenTicketsFragmentAnonymous,
    private val authentication: Authentication
) {
    /**
     * The action returned is whatever the opener in the chosen branch builds.
     */
    operator fun invoke(): DeepLinkAction =
        authentication.onLogged(
            onUnlogged = {
                legacyOpenTicketsFragmentAnonymous()
            },
            onLogged = {
                legacyOpenTicketsFragment()
            }
        )
}
