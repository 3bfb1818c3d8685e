/*
 * Routes a favourite-collections deep link. When the editorial collection flag is off it returns
 * an error action; otherwise it picks the signed-in or anonymous favourites-collections screen and
 * passes the label through.
 */
package com.callevik.attendee.deeplink.usecase.actions

import com.callevik.attendee.deeplink.usecase.actions.openers.LegacyOpenFavoritesCollectionsFragment
import com.callevik.attendee.deeplink.usecase.actions.openers.LegacyOpenFavoritesCollectionsFragmentAnonymous
import com.callevik.attendee.deeplink.usecase.actions.usecase.IsUserLoggedIn
import com.callevik.attendee.deeplink.usecase.featureflags.IsEditorialCollectionEnabled
import com.callevik.shared.activities.DeepLinkAction

import javax.inject.Inject

class OpenFavouriteCollections @Inject constructor(
    private val legacyOpenFavoritesCollectionsFragment: LegacyOpenFavoritesCollectionsFragment,
    private val legacyOpenFavoritesCollectionsFragmentAnonymous: LegacyOpenFavoritesCollectionsFragmentAnonymous,
    private val isEditorialCollectionEnabled: IsEditorialCollectionEnabled,
    private val isUserLoggedIn: IsUserLoggedIn,
    private val errorHandler: DeeplinkErrorHandler,
) {

    operator fun invoke(label: String, isBranchIOLink: Boolean): DeepLinkAction {
        return when {
            // The flag is checked first, so even a logged-in user gets the error when the feature
            // is disabled.
            !isEditorialCollectionEnabled() -> {
                // showError = true makes the unavailable feature visible to the user rather than
                // failing silently.
                errorHandler(isBranchIOLink = isBranchIOLink, showError = true)
            }

            // This branch is reached only with the flag on, and login state alone then chooses
            // between the two screen variants.
            isUserLoggedIn() -> {
                legacyOpenFavoritesCollectionsFragment(label)
            }

            else -> {
                legacyOpenFavoritesCollectionsFragmentAnonymous(label)
            }
        }
    }
}
