/*
 * Turns the path segments of a search-results deep link into a navigation action. The segment
 * count picks the route: one opens the feed, three goes to OpenThreeSegmentSearch, four goes to
 * OpenSimpleSearch with a query, and other counts go to DeeplinkErrorHandler marked as a result
 * page. For three or more segments, segment 1 is read as the location slug and segment 2 as a
 * filter list.
 */
package com.callevik.attendee.deeplink.usecase.actions

import android.content.Context
import android.net.Uri
import android.os.Bundle
import com.callevik.android.features.truefeed.presentation.TrueFeedFragment
import com.callevik.attendee.deeplink.utils.SearchDeeplinkUtils
import com.callevik.common.analytics.GALabel
import com.callevik.shared.activities.DeepLinkAction
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class OpenSearchResult @Inject constructor(
    @ApplicationContext private val context: Context,
    private val errorHandler: DeeplinkErrorHandler,
    private val openSimpleSearch: OpenSimpleSearch,
    private val openThreeSegmentSearch: OpenThreeSegmentSearch
) {

    operator fun invoke(
        segments: Array<String>,
        uriParams: Bundle?,
        label: GALabel,
        uri: Uri?,
        isBranchIOLink: Boolean,
    ): DeepLinkAction {

        // One segment opens the feed. Zero or two segments go to the error handler. Any other size
        // reads segments[1] and segments[2] first.
        return when (segments.size) {
            1 -> {
                DeepLinkAction.ScreenBuilderNavigation(listOf(TrueFeedFragment.screenBuilder()))
            }
            0, 2 -> {
                errorHandler(
                    isBranchIOLink = isBranchIOLink,
                    uri = uri,
                    isResultPage = true
                )
            }
            else -> {
                val locationSlug = segments[1]
                // Lowercases the third segment and splits it on double hyphens, so "Music--Free"
                // gives ["music", "free"]. A segment without "--" gives a one-item list, so the
                // list is never empty.
                val filters = segments[2].lowercase().split(Regex("--"))
                // User input is checked only when there is exactly one filter. With two or more
                // filters it is always false.
                val isUserInput = if (filters.size == ONE_FILTER) SearchDeeplinkUtils.isUserInput(filters.first()) else false
                // The bundle is read for every count of three or more, but only the four-segment
                // branch uses these parameters.
                val searchParameters = SearchDeeplinkUtils.getSearchParametersWithUriParams(uriParams)

                when(segments.size) {
                    THREE_SEGMENTS -> {
                        openThreeSegmentSearch(
                            isUserInput,
                            locationSlug,
                            filters,
                            label,
                            uri,
                            isBranchIOLink
                        )
                    }
                    FOUR_SEGMENTS -> {
                        // The last segment is the search query. It is passed to copy on the
                        // parameters built from the filters and the bundle.
                        val searchQuery = segments.last()
                        openSimpleSearch(
                            locationSlug,
                            SearchDeeplinkUtils.getSearchParametersWithFilters(context, filters, searchParameters).copy(searchQuery),
                            label.value
                        )
                    }
                    else -> {
                        // Five or more segments end here. By this point segments[1] and
                        // segments[2] have already been read, though their values go unused.
                        errorHandler(
                            isBranchIOLink = isBranchIOLink,
                            uri = uri,
                            isResultPage = true
                        )
                    }
                }
            }
        }
    }
    companion object {
        private const val ONE_FILTER = 1
        private const val THREE_SEGMENTS = 3
        private const val FOUR_SEGMENTS = 4
    }
}
