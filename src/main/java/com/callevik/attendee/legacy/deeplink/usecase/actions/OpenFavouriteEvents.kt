/*
 * Opens the favourite events screen through authentication.onLogged, using the anonymous variant
 * for logged-out users and the regular one otherwise.
 */
package com.callevik.attendee.legacy.deeplink.usecase.actions

import javax.inject.Inject

import com.callevik.attendee.legacy.deeplink.usecase.actions.openers.LegacyOpenFavoritesFragment
import com.callevik.attendee.legacy.deeplink.usecase.actions.openers.LegacyOpenFavoritesFragmentAnonymous
import com.callevik.auth.Authentication
import com.callevik.shared.activities.DeepLinkAction

class OpenFavouriteEvents @Inject constructor(
    private val legacyOpenFavoritesFragment: LegacyOpenFavoritesFragment,
    private val legacyOpenFavoritesFragmentAnonymous: LegacyOpenFavoritesFragmentAnonymous,
    private val authentication: Authentication
) {

    /**
     * Unlike favourite collections, this screen has no feature flag and no error path; the label
     * reaches whichever variant is chosen.
     */
    operator fun invoke(label: String): DeepLinkAction = authentication.onLogged(
        onUnlogged = {
            legacyOpenFavoritesFragmentAnonymous.invoke(label = label)
        },
        onLogged = {
            legacyOpenFavoritesFragment.invoke(label = label)
        }
    )
}
