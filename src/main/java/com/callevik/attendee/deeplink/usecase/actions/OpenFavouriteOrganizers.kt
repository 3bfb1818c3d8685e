/*
 * Picks the favourite-organizers screen for a deep link: the signed-in variant when the user is
 * logged in, the anonymous one otherwise, with the label passed to whichever is chosen.
 */
package com.callevik.attendee.deeplink.usecase.actions

import com.callevik.attendee.deeplink.usecase.actions.openers.LegacyOpenFavoritesOrganizersFragment
import com.callevik.attendee.deeplink.usecase.actions.openers.LegacyOpenFavoritesOrganizersFragmentAnonymous
import com.callevik.attendee.deeplink.usecase.actions.usecase.IsUserLoggedIn
import com.callevik.shared.activities.DeepLinkAction

import javax.inject.Inject

class OpenFavouriteOrganizers @Inject constructor(
    private val legacyOpenFavoritesOrganizersFragment: LegacyOpenFavoritesOrganizersFragment,
    private val legacyOpenFavoritesOrganizersFragmentAnonymous: LegacyOpenFavoritesOrganizersFragmentAnonymous,
    private val isUserLoggedIn: IsUserLoggedIn,
) {

    operator fun invoke(label: String): DeepLinkAction {
        // There is no error branch, so every call yields one of the two screens, decided by login
        // state at call time.
        return if (isUserLoggedIn()) {
            legacyOpenFavoritesOrganizersFragment(label)
        } else {
            legacyOpenFavoritesOrganizersFragmentAnonymous(label)
        }
    }
}
