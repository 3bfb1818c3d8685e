/*
 * Resolves an editorial collection deep link into a navigation action: it opens the collection's
 * events screen, or falls back to the deeplink error handler with a visible error.
 */
package com.callevik.attendee.deeplink.usecase.actions

import com.callevik.attendee.deeplink.usecase.actions.openers.LegacyOpenCollectionEventsFragment
import com.callevik.attendee.deeplink.usecase.featureflags.IsEditorialCollectionEnabled
import com.callevik.shared.activities.DeepLinkAction

import javax.inject.Inject

class OpenEditorialCollection @Inject constructor(
    private val legacyOpenCollectionEventsFragment: LegacyOpenCollectionEventsFragment,
    private val deeplinkErrorHandler: DeeplinkErrorHandler,
    private val isEditorialCollectionEnabled: IsEditorialCollectionEnabled
) {
    operator fun invoke(
        collectionId: String?,
        isBranchIOLink: Boolean
    ): DeepLinkAction {
        // Both conditions must hold. A disabled feature flag or a null id sends the call to the
        // error branch, and the null check also smart-casts the id to a non-null String for the
        // opener.
        return if (isEditorialCollectionEnabled() && collectionId != null) {
            // The same collection id is passed as both arguments of the opener.
            legacyOpenCollectionEventsFragment(collectionId, collectionId)
        } else {
            deeplinkErrorHandler(isBranchIOLink = isBranchIOLink, showError = true)
        }
    }
}
