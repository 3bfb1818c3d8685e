/*
 * Turns an optional collection id into a deep-link action. A present id opens the organizer
 * collection detail screen with the caller's label, while a null id goes to the deep-link error
 * handler with the external browser forced.
 */
package com.callevik.attendee.legacy.deeplink.usecase.actions

import javax.inject.Inject

import com.callevik.attendee.legacy.deeplink.usecase.actions.openers.LegacyOpenOrganizerCollectionDetailFragment
import com.callevik.shared.activities.DeepLinkAction

class OpenCreatorCollection @Inject constructor(
    private val legacyOpenOrganizerCollectionDetailFragment: LegacyOpenOrganizerCollectionDetailFragment,
    private val deeplinkErrorHandler: DeeplinkErrorHandler
) {

    operator fun invoke(collectionId: String?, label: String, isBranchIOLink: Boolean): DeepLinkAction =
        collectionId?.let {
            legacyOpenOrganizerCollectionDetailFragment.invoke(it, label)
        } ?: deeplinkErrorHandler.invoke(isBranchIOLink, null, true)
}
