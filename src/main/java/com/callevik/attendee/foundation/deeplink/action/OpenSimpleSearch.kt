/*
 * Forwards a search deep link to OpenDiscovery in search-results mode, along with the location
 * slug, the raw filters segment and the link's bundle.
 */
package com.callevik.attendee.foundation.deeplink.action

import javax.inject.Inject

import android.os.Bundle
import androidx.compose.runtime.Stable
import com.callevik.attendee.rebranding.discovery.ui.deeplink.OpenDiscovery
import com.callevik.legacy.models.search.SearchParameters
import com.callevik.shared.activities.DeepLinkAction

/**
 * Deeplink for simple search
 */
@Stable
class OpenSimpleSearch @Inject constructor(
    private val openDiscovery: OpenDiscovery
) {
    operator fun invoke(
        locationSlug: String,
        filtersQuery: String,
        filtersBundle: Bundle?,
        searchParameters: SearchParameters
    ): DeepLinkAction {
        // isSearchResults is always true here, so discovery opens straight into search.
        return openDiscovery(
            isSearchResults = true,
            locationSlug = locationSlug,
            query = searchParameters.query,
            filtersQuery = filtersQuery,
            filtersBundle = filtersBundle
        )
    }
}
