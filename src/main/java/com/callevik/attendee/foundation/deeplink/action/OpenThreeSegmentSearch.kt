/*
 * Resolves a three-segment search link from the lowercased filter list and the user-input flag
 * that OpenSearchResult computes. The branches are tried in order. The outcome is a simple search
 * with parameters left unchanged, with the query replaced, or with filters applied; otherwise it
 * is the feed for the location or the error handler.
 */
package com.callevik.attendee.foundation.deeplink.action

import javax.inject.Inject

import android.content.Context
import android.net.Uri
import android.os.Bundle
import com.callevik.attendee.legacy.deeplink.usecase.actions.DeeplinkErrorHandler
import com.callevik.attendee.legacy.deeplink.utils.SearchDeeplinkUtils
import com.callevik.legacy.common.analytics.AnalyticsLabel
import com.callevik.legacy.models.search.SearchParameters
import com.callevik.shared.activities.DeepLinkAction
import dagger.hilt.android.qualifiers.ApplicationContext

/**
 * Deeplink for search with three path segments: root, location and filters
 */
class OpenThreeSegmentSearch @Inject constructor (
    @ApplicationContext private val context: Context,
    private val openSimpleSearch: OpenSimpleSearch,
    private val openFeed: OpenFeed,
    private val errorHandler: DeeplinkErrorHandler
)  {
    operator fun invoke(
        searchParameters: SearchParameters,
        isUserInput: Boolean,
        locationSlug: String,
        filters: List<String>,
        label: AnalyticsLabel,
        uri: Uri?,
        isBranchIOLink: Boolean,
        filtersQuery: String,
        filtersBundle: Bundle?
    ): DeepLinkAction {
        // filters comes from a split, so it has at least one element and first() does not throw.
        // "all-events" that is not user input keeps the base parameters.
        return if (!isUserInput && filters.first() == ("all-events")) {
            openSimpleSearch(
                locationSlug = locationSlug,
                filtersQuery = filtersQuery,
                filtersBundle = filtersBundle,
                searchParameters = searchParameters
            )
        } else if (filters.first() == "events") {
            // This is checked before the user-input test, so "events" opens the location feed even
            // when it counts as user input.
            openFeed(locationSlug)
        } else if (isUserInput && filters.first() != "all-events") {
            // The single filter word becomes the query. For example, a third segment "Jazz" that
            // counts as user input gives the query "jazz", while filtersQuery keeps "Jazz".
            val updatedSearchParams = searchParameters.copy(query = filters.first())
            openSimpleSearch(
                locationSlug = locationSlug,
                filtersQuery = filtersQuery,
                filtersBundle = filtersBundle,
                searchParameters = updatedSearchParams
            )
        } else if (!isUserInput) {
            val searchParametersWithFilters = SearchDeeplinkUtils.getSearchParametersWithFilters(context, filters, searchParameters)
            openSimpleSearch(
                locationSlug = locationSlug,
                filtersQuery = filtersQuery,
                filtersBundle = filtersBundle,
                searchParameters = searchParametersWithFilters
            )
        } else {
            // This is reached only when the first filter is "all-events" and counts as user input,
            // because every other combination is caught above.
            errorHandler(isBranchIOLink, uri, forceExternalBrowser = true)
        }
    }

    companion object
}
