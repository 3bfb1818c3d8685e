/*
 * Builds the navigation for a search deep link: a null leading slot followed by the search screen
 * with its second flag set to true, whereas the other search openers pass false for both flags.
 * Building the action logs a view-search-results analytics event that carries label.
 */
package com.callevik.attendee.legacy.deeplink.usecase.actions.openers

import javax.inject.Inject

import com.callevik.android.features.search.presentation.fragment.SearchFragment
import com.callevik.attendee.legacy.deeplink.usecase.actions.analytics.LegacyAnalytics
import com.callevik.legacy.common.analytics.AnalyticsAction
import com.callevik.legacy.models.search.SearchParameters
import com.callevik.shared.activities.DeepLinkAction

class LegacyOpenSimpleSearchResultsFragmentFromDeeplink @Inject constructor(
    private val analytics: LegacyAnalytics
) {
    operator fun invoke(
        locationSlug: String,
        searchParameters: SearchParameters,
        label: String
    ): DeepLinkAction {
        // The analytics call runs after the action is built, and the same instance is returned
        // through this.
        return with(
            DeepLinkAction.ScreenBuilderNavigation(
                listOf(
                    null,
                    with(searchParameters) {
                        SearchFragment.screenBuilder(false, true)
                    }
                )
            )
        ) {
            analytics.log(
                AnalyticsAction.VIEW_SEARCH_RESULTS,
                label
            )
            this
        }
    }
}
