/*
 * Signed-out counterpart of the followed-collections opener: it builds the same two-entry list but
 * points at the logged-out favorites screen, and it logs the same collection tab click.
 */
package com.callevik.attendee.legacy.deeplink.usecase.actions.openers

import javax.inject.Inject

import com.callevik.attendee.legacy.deeplink.usecase.actions.analytics.LegacyAnalytics
import com.callevik.attendee.legacy.favorites.FavoritesLoggedOutStateFragment
import com.callevik.attendee.legacy.favorites.pages.FavoritesPages
import com.callevik.legacy.common.analytics.AnalyticsAction
import com.callevik.shared.activities.DeepLinkAction

class LegacyOpenFavoritesCollectionsFragmentAnonymous @Inject constructor(private val analytics: LegacyAnalytics) {

    operator fun invoke(label: String): DeepLinkAction {
        // The page enum is passed through let into the companion's screenBuilder reference, which
        // does the same as calling screenBuilder(FOLLOWED_COLLECTIONS) directly.
        val legacyNavigation = listOf(
            null,
            FavoritesPages.FOLLOWED_COLLECTIONS
                .let(FavoritesLoggedOutStateFragment.Companion::screenBuilder)
        )

        analytics.log(AnalyticsAction.COLLECTION_TAB_CLICK, label)
        return DeepLinkAction.ScreenBuilderNavigation(legacyNavigation)
    }
}
