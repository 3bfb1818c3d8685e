/*
 * Chooses between the signed-in and anonymous favourite-events screens based on the current login
 * state, forwarding the deep-link label unchanged.
 */
package com.callevik.attendee.deeplink.usecase.actions

import com.callevik.attendee.deeplink.usecase.actions.openers.LegacyOpenFavoritesFragment
import com.callevik.attendee.deeplink.usecase.actions.openers.LegacyOpenFavoritesFragmentAnonymous
import com.callevik.attendee.deeplink.usecase.actions.usecase.IsUserLoggedIn
import com.callevik.shared.activities.DeepLinkAction

import javax.inject.Inject

class OpenFavouriteEvents @Inject constructor(
    private val legacyOpenFavoritesFragment: LegacyOpenFavoritesFragment,
    private val legacyOpenFavoritesFragmentAnonymous: LegacyOpenFavoritesFragmentAnonymous,
    private val isUserLoggedIn: IsUserLoggedIn,
) {

    operator fun invoke(label: String): DeepLinkAction {
        // Login state is read on every call, so the same instance can return either variant over
        // time, and there is no error path.
        return if (isUserLoggedIn()) {
            legacyOpenFavoritesFragment(label)
        } else {
            legacyOpenFavoritesFragmentAnonymous(label)
        }
    }
}
