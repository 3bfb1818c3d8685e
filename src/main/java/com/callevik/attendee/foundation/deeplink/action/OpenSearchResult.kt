/*
 * Routes a search deep link by its number of path segments. One segment opens the feed. Otherwise
 * the second segment is stored as the location slug and the third is lowercased and split on "--"
 * into filters. Three segments then go to OpenThreeSegmentSearch, four go to OpenSimpleSearch with
 * the fourth segment as query, and any other count goes to the error handler.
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
import java.util.Locale

/**
 * Deeplink action for search result fragment
 */
class OpenSearchResult @Inject constructor(
    @ApplicationContext private val context: Context,
    private val errorHandler: DeeplinkErrorHandler,
    private val openSimpleSearch: OpenSimpleSearch,
    private val openThreeSegmentSearch: OpenThreeSegmentSearch,
    private val openFeed: OpenFeed
) {
    operator fun invoke(
        segments : Array<String>,
        uriParams: Bundle?,
        label: AnalyticsLabel,
        uri: Uri?,
        isBranchIOLink: Boolean
    ): DeepLinkAction {
        // A single segment carries no location, so the feed opens with none.
        return if (segments.size == 1) {
            openFeed()
        } else {
            // With two segments the filters read as empty and the error handler is reached;
            // sizes 3 and 4 are routed to the searches.
            val locationSlug = segments[1]
            // The slug is stored before the size check, so it is saved even on paths that end in
            // the error handler.
            SearchParameters.storeLocationSlug(context, locationSlug)
            // Locale.ROOT keeps case folding independent of the device language. For example,
            // "Music--Free" gives ["music", "free"]. Split never returns an empty list, so a
            // missing segment gives [""].
            val filtersString = segments.getOrElse(2) { "" }
                .lowercase(Locale.ROOT)
                .split(Regex("--"))
            // A list with two or more elements, meaning the segment held "--", is never user
            // input; a single element is user input only if SearchDeeplinkUtils says so.
            val isUserInput = filtersString.size == 1 && SearchDeeplinkUtils.isUserInput(filtersString.first())
            val baseSearchParameters = SearchDeeplinkUtils.getSearchParametersWithUriParams(uriParams)
            when (segments.size) {
                3 -> openThreeSegmentSearch(
                    baseSearchParameters,
                    isUserInput,
                    locationSlug,
                    filtersString,
                    label,
                    uri,
                    isBranchIOLink,
                    segments[2],
                    uriParams
                )
                4 -> {
                    val query = segments.last()
                    // The third segment's filters are applied first, and then copy overwrites the
                    // query. For example, ["d","sf","music","jazz"] searches with query "jazz"
                    // after the "music" filter list is applied.
                    val updatedSearchParams = SearchDeeplinkUtils.getSearchParametersWithFilters(context, filtersString, baseSearchParameters).copy(query = query)
                    openSimpleSearch(
                        locationSlug,
                        segments[2],
                        uriParams,
                        updatedSearchParams
                    )
                }
                else -> {
                    errorHandler(isBranchIOLink, uri, forceExternalBrowser = true)
                }
            }
        }
    }

    companion object
}
