/*
 * Returns a deep-link action that opens the favorites screen on its followed-collections page,
 * logging a collection tab click with the supplied label.
 */
package com.callevik.attendee.legacy.deeplink.usecase.actions.openers

import javax.inject.Inject

import com.callevik.attendee.legacy.deeplink.usecase.actions.analytics.LegacyAnalytics
import com.callevik.attendee.legacy.favorites.FavoritesFragment
import com.callevik.attendee.legacy.favorites.pages.FavoritesPages
import com.callevik.legacy.common.analytics.AnalyticsAction
import com.callevik.shared.activities.DeepLinkAction

class LegacyOpenFavoritesCollectionsFragment @Inject constructor(private val analytics: LegacyAnalytics) {

    operator fun invoke(label: String): DeepLinkAction {
        // The page is chosen by passing FOLLOWED_COLLECTIONS to the favorites builder, and the
        // leading null makes that builder the second entry.
        val legacyNavigation = listOf(
            null, FavoritesFragment.screenBuilder(FavoritesPages.FOLLOWED_COLLECTIONS)
        )

        analytics.log(AnalyticsAction.COLLECTION_TAB_CLICK, label)
        return DeepLinkAction.ScreenBuilderNavigation(legacyNavigation)
    }
}
