/*
 * Opens a creator collection detail screen with the given label when the feature flag is on and a
 * collection id is present.
 */
package com.callevik.attendee.deeplink.usecase.actions

import com.callevik.attendee.deeplink.usecase.actions.openers.LegacyOpenOrganizerCollectionDetailFragment
import com.callevik.attendee.deeplink.usecase.featureflags.IsCreatorCollectionDeeplinkEnabled
import com.callevik.shared.activities.DeepLinkAction
import javax.inject.Inject

internal class OpenCreatorCollection @Inject constructor(
    private val legacyOpenOrganizerCollectionDetailFragment: LegacyOpenOrganizerCollectionDetailFragment,
    private val deeplinkErrorHandler: DeeplinkErrorHandler,
    private val isCreatorCollectionDeeplinkEnabled: IsCreatorCollectionDeeplinkEnabled,
) {

    operator fun invoke(
        collectionId: String?,
        label: String,
        isBranchIOLink: Boolean
    ): DeepLinkAction = if (isCreatorCollectionDeeplinkEnabled() && collectionId != null) {
        legacyOpenOrganizerCollectionDetailFragment(collectionId, label)
    } else {
        // uri is null here, so forceExternalBrowser cannot reach the custom-tab branch. A Branch
        // link ends on the feed, and any other link ends on the error screen with search.
        deeplinkErrorHandler(
            isBranchIOLink = isBranchIOLink,
            uri = null,
            forceExternalBrowser = true
        )
    }
}
