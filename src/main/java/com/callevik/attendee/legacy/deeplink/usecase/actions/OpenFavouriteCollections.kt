/*
 * Opens the favourite collections screen behind the editorial collection feature flag, picking the
 * logged-in or anonymous variant through authentication.onLogged. With the flag off, the deep link
 * goes to the error handler, which is asked to force the external browser.
 */
package com.callevik.attendee.legacy.deeplink.usecase.actions

import javax.inject.Inject

import com.callevik.attendee.legacy.deeplink.usecase.actions.openers.LegacyOpenFavoritesCollectionsFragment
import com.callevik.attendee.legacy.deeplink.usecase.actions.openers.LegacyOpenFavoritesCollectionsFragmentAnonymous
import com.callevik.attendee.legacy.deeplink.usecase.featureflags.IsEditorialCollectionEnabled
import com.callevik.auth.Authentication
import com.callevik.shared.activities.DeepLinkAction

class OpenFavouriteCollections @Inject constructor(
    private val legacyOpenFavoritesCollectionsFragment: LegacyOpenFavoritesCollectionsFragment,
    private val legacyOpenFavoritesCollectionsFragmentAnonymous: LegacyOpenFavoritesCollectionsFragmentAnonymous,
    private val isEditorialCollectionEnabled: IsEditorialCollectionEnabled,
    private val authentication: Authentication,
    private val errorHandler: DeeplinkErrorHandler,
) {

    operator fun invoke(label: String, isBranchIOLink: Boolean): DeepLinkAction =
        if (isEditorialCollectionEnabled.invoke()) {
            // Both branches pass the same label; only the choice of screen depends on whether the
            // user is logged in.
            authentication.onLogged(
                onUnlogged = {
                    legacyOpenFavoritesCollectionsFragmentAnonymous.invoke(label = label)
                },
                onLogged = {
                    legacyOpenFavoritesCollectionsFragment.invoke(label = label)
                }
            )
        } else {
            // No URI is available here, so the handler gets null.
            errorHandler.invoke(isBranchIOLink, uri = null, forceExternalBrowser = true)
        }
}
