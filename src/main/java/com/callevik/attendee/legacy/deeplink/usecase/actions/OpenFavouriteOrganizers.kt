/*
 * Builds the deep-link action for a user's followed organizers by letting Authentication.onLogged
 * pick one of two openers: the anonymous opener when nobody is logged in, the regular one
 * otherwise. Both receive the same analytics label, and whichever action onLogged returns is
 * handed back unchanged.
 */
package com.callevik.attendee.legacy.deeplink.usecase.actions

import javax.inject.Inject

import com.callevik.attendee.legacy.deeplink.usecase.actions.openers.LegacyOpenFavoritesOrganizersFragment
import com.callevik.attendee.legacy.deeplink.usecase.actions.openers.LegacyOpenFavoritesOrganizersFragmentAnonymous
import com.callevik.auth.Authentication
import com.callevik.shared.activities.DeepLinkAction

class OpenFavouriteOrganizers @Inject constructor(
    private val legacyOpenFavoritesOrganizersFragment: LegacyOpenFavoritesOrganizersFragment,
    private val legacyOpenFavoritesOrganizersFragmentAnonymous: LegacyOpenFavoritesOrganizersFragmentAnonymous,
    private val authentication: Authentication
) {
    operator fun invoke(label: String): DeepLinkAction {
        return authentication.onLogged(
            onUnlogged = { legacyOpenFavoritesOrganizersFragmentAnonymous.invoke(label) },
            onLogged = { legacyOpenFavoritesOrganizersFragment.invoke(label) }
        )
    }
}
