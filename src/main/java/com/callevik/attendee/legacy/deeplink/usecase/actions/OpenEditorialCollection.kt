/*
 * Opens the events of an editorial collection when the feature flag is on and an id is present;
 * otherwise it delegates to the deep-link error handler with the external browser forced.
 */
package com.callevik.attendee.legacy.deeplink.usecase.actions

import javax.inject.Inject

import com.callevik.attendee.legacy.deeplink.usecase.actions.openers.LegacyOpenCollectionEventsFragment
import com.callevik.attendee.legacy.deeplink.usecase.featureflags.IsEditorialCollectionEnabled
import com.callevik.shared.activities.DeepLinkAction

class OpenEditorialCollection @Inject constructor(
    private val legacyOpenCollectionEventsFragment: LegacyOpenCollectionEventsFragment,
    private val deeplinkErrorHandler: DeeplinkErrorHandler,
    private val isEditorialCollectionEnabled: IsEditorialCollectionEnabled
) {
    operator fun invoke(collectionId: String?, isBranchIOLink: Boolean): DeepLinkAction =
        if (isEditorialCollectionEnabled() && collectionId != null) {
            legacyOpenCollectionEventsFragment.invoke(collectionId, collectionId)
        } else {
            deeplinkErrorHandler.invoke(isBranchIOLink, null, true)
        }
}
