package com.callevik.attendee.foundation.deeplink.action

import android.os.Bundle
import androidx.compose.runtime.Stable
import com.callevik.attendee.rebranding.discovery.ui.deeplink.OpenDiscovery
import com.callevik.legacy.models.search.SearchParameters
import com.callevik.shared.activities.DeepLinkAction

/**
 * Deeplink for simple search
 */
@Stable
class OpenSimpleSearch(
    private val openDiscovery: OpenDiscovery
) {
    /**
     * filtersQuery and filtersBundle are passed on unchanged; only the query is taken from
     * searchParameters.
     */
    operator fun invoke(
        locationSlug: String,
        filtersQuery: String,
        filtersBundle: Bundle?,
        searchParameters: SearchParameters
    ): DeepLinkAction {
        // shouldOpenSearch is always true here, so discovery opens straight into search.
        return openDiscovery(
            shouldOpenSearch = true,
            locationSlug = locationSlug,
            storedQuery = searchParameters.query,
            filters = filtersQuery,
            uriParams = filtersBundle
        )
    }
}
