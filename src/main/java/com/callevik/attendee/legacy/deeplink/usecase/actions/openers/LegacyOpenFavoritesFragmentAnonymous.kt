/*
 * Signed-out variant of the liked-events opener: it returns a navigation list whose second entry
 * is the logged-out favorites screen set to LIKED_EVENTS, with the same likes analytics.
 */
package com.callevik.attendee.legacy.deeplink.usecase.actions.openers

import javax.inject.Inject

import com.callevik.attendee.legacy.deeplink.usecase.actions.analytics.LegacyAnalytics
import com.callevik.attendee.legacy.favorites.FavoritesLoggedOutStateFragment
import com.callevik.attendee.legacy.favorites.pages.FavoritesPages
import com.callevik.legacy.common.analytics.AnalyticsAction
import com.callevik.shared.activities.DeepLinkAction
import com.callevik.shared.utilities.ScreenBuilder

class LegacyOpenFavoritesFragmentAnonymous @Inject constructor(private val analytics: LegacyAnalytics) {

    operator fun invoke(label: String): DeepLinkAction {
        // The explicit List<ScreenBuilder?> type sets the element type to nullable ScreenBuilder;
        // the null entry comes first and the liked-events builder second.
        val legacyNavigation: List<ScreenBuilder?> = listOf(
            null,
            FavoritesPages.LIKED_EVENTS
                .let(FavoritesLoggedOutStateFragment.Companion::screenBuilder)
        )

        analytics.log(AnalyticsAction.VIEW_LIKES, label)
        return DeepLinkAction.ScreenBuilderNavigation(legacyNavigation)
    }

}
