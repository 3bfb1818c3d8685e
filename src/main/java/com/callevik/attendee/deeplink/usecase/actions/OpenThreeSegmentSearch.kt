/*
 * Resolves a three-segment search link from its first filter and whether that filter was user
 * input. It builds SearchParameters from local settings and either opens search through
 * OpenSimpleSearch, opens the feed, or reports an error. The branches are tried in order, so their
 * order decides the route.
 */
package com.callevik.attendee.deeplink.usecase.actions

import android.content.Context
import android.net.Uri
import com.callevik.attendee.deeplink.usecase.actions.openers.LegacyOpenFeedFragment
import com.callevik.attendee.deeplink.utils.SearchDeeplinkUtils
import com.callevik.common.analytics.GALabel
import com.callevik.models.search.SearchParameters
import com.callevik.shared.activities.DeepLinkAction
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class OpenThreeSegmentSearch @Inject constructor(
    @ApplicationContext private val context: Context,
    private val openSimpleSearch: OpenSimpleSearch,
    private val legacyOpenFeedFragment: LegacyOpenFeedFragment,
    private val errorHandler: DeeplinkErrorHandler
) {
    operator fun invoke(
        isUserInput: Boolean,
        locationSlug: String,
        filters: List<String>,
        label: GALabel,
        uri: Uri?,
        isBranchIOLink: Boolean,
    ): DeepLinkAction {
        // filters must not be empty, or first() throws. Lists built by OpenSearchResult always
        // have at least one element.
        return when {
            // Not user input and "all-events" opens search with the local settings unchanged and
            // ignores any further filters.
            isUserInput.not() && filters.first() == DEFAULT_FILTER -> {
                val searchParameters = SearchParameters.fromLocalSettings(context)
                openSimpleSearch(
                    locationSlug,
                    searchParameters,
                    label.value
                )
            }
            // "events" matches whether or not it was user input. It writes the slug into local
            // settings before opening the feed, and the feed gets the HTTP deep-link label instead
            // of the caller's label.
            filters.first() == SEARCH_AND_REC_CITY_BROWSE_FILTER -> {
                SearchParameters.storeLocationSlug(context, locationSlug)
                legacyOpenFeedFragment(GALabel.DEEPLINK_HTTP.value)
            }
            // User input that is not "events" is applied to the local settings through copy.
            isUserInput && filters.first() != DEFAULT_FILTER -> {
                val searchParameters = SearchParameters.fromLocalSettings(context).copy(filters.first())
                openSimpleSearch(
                    locationSlug,
                    searchParameters,
                    label.value
                )
            }
            // A non-user-input filter list other than the two fixed values is converted through
            // SearchDeeplinkUtils against the local settings.
            isUserInput.not() -> {
                val defaultSearchParameters = SearchParameters.fromLocalSettings(context)
                val parameters = SearchDeeplinkUtils.getSearchParametersWithFilters(context, filters, defaultSearchParameters)
                openSimpleSearch(
                    locationSlug,
                    parameters,
                    label.value
                )
            }
            else -> {
                // Reached only when user input equals "all-events", because every other
                // combination matches an earlier branch.
                errorHandler(
                    isBranchIOLink = isBranchIOLink,
                    uri = uri,
                    isResultPage = true
                )
            }
        }
    }

    companion object {
        private const val DEFAULT_FILTER = "all-events"
        private const val SEARCH_AND_REC_CITY_BROWSE_FILTER = "events"
    }
}
