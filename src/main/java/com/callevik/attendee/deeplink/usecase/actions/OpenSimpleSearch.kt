/*
 * Passes a location slug, search parameters and an analytics label straight to the legacy
 * deep-link search-results opener, so OpenSearchResult and OpenThreeSegmentSearch both reach it
 * through one entry point.
 */
package com.callevik.attendee.deeplink.usecase.actions

import com.callevik.attendee.deeplink.usecase.actions.openers.LegacyOpenSimpleSearchResultsFragmentFromDeeplink
import com.callevik.models.search.SearchParameters
import com.callevik.shared.activities.DeepLinkAction
import javax.inject.Inject

class OpenSimpleSearch @Inject constructor(
    private val legacyOpenSimpleSearchResultsFragmentFromDeepLink: LegacyOpenSimpleSearchResultsFragmentFromDeeplink
) {

    operator fun invoke(
        locationSlug: String,
        searchParameters: SearchParameters,
        label: String,
    ): DeepLinkAction = legacyOpenSimpleSearchResultsFragmentFromDeepLink(locationSlug, searchParameters, label)
}
