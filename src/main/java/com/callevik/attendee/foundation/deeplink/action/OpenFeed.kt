/*
 * Opens the discovery feed through OpenDiscovery as a non-search view, passing on only an optional
 * location slug and leaving query and filters null.
 */
package com.callevik.attendee.foundation.deeplink.action

import javax.inject.Inject

import com.callevik.attendee.rebranding.discovery.ui.deeplink.OpenDiscovery
import com.callevik.shared.activities.DeepLinkAction

class OpenFeed @Inject constructor(
    private val openDiscovery: OpenDiscovery,
) {
    /**
     * Called with no argument, it passes a null slug and leaves the location choice to
     * OpenDiscovery.
     */
    operator fun invoke(locationSlug: String? = null): DeepLinkAction =
        openDiscovery.invoke(
            isSearchResults = false,
            locationSlug = locationSlug,
            query = null,
            filtersQuery = null,
            filtersBundle =
                null,
        )
}
