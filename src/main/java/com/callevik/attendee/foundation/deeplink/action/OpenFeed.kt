package com.callevik.attendee.foundation.deeplink.action

import com.callevik.attendee.rebranding.discovery.ui.deeplink.OpenDiscovery
import com.callevik.shared.activities.DeepLinkAction

class OpenFeed(
    private val openDiscovery: OpenDiscovery,
) {
    /**
     * Always opens discovery with no search term and no collection; only the location slug varies.
     */
    operator fun invoke(locationSlug: String? = null): DeepLinkAction =
        openDiscovery.invoke(
            isFromSearchWidget = false,
            locationSlug = locationSlug,
            searchTerm = null,
            deeplinkCollectionId = null,
            storeCollectionId =
                null,
        )
}
