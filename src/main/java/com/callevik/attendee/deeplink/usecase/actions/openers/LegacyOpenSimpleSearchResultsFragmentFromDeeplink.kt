/*
 * Builds a deep-link action that opens search results for the given parameters and location slug.
 * It logs a VIEW_SEARCH_RESULTS event with the label.
 */
package com.callevik.attendee.deeplink.usecase.actions.openers

import com.callevik.attendee.deeplink.usecase.actions.analytics.LegacyAnalytics
import com.callevik.attendee.search.SearchFragmentFactory
import com.callevik.common.analytics.GAAction
import com.callevik.models.search.SearchParameters
import com.callevik.shared.activities.DeepLinkAction
import javax.inject.Inject

internal class LegacyOpenSimpleSearchResultsFragmentFromDeeplink @Inject constructor(
    private val analytics: LegacyAnalytics
) {

    operator fun invoke(
        locationSlug: String,
        searchParameters: SearchParameters,
        label: String
    ): DeepLinkAction {
        // The third screenBuilder argument is always true, and a null entry precedes the builder.
        val navigation = DeepLinkAction.ScreenBuilderNavigation(
            listOf(
                null,
                SearchFragmentFactory.screenBuilder(searchParameters, locationSlug, true)
            )
        )
        // The event is logged only after screenBuilder has returned.
        analytics.log(GAAction.VIEW_SEARCH_RESULTS, label)
        return navigation
    }

}
