/*
 * Opens the favorites screen on its followed-organizers page through a deep-link action, and logs
 * a followings view with the caller's label.
 */
package com.callevik.attendee.legacy.deeplink.usecase.actions.openers

import javax.inject.Inject

import com.callevik.attendee.legacy.deeplink.usecase.actions.analytics.LegacyAnalytics
import com.callevik.attendee.legacy.favorites.FavoritesFragment
import com.callevik.attendee.legacy.favorites.pages.FavoritesPages
import com.callevik.legacy.common.analytics.AnalyticsAction
import com.callevik.shared.activities.DeepLinkAction

class LegacyOpenFavoritesOrganizersFragment @Inject constructor(private val analytics: LegacyAnalytics) {

    operator fun invoke(label: String): DeepLinkAction {
        // Only the page constant differs from the other signed-in favorites openers; the
        // null-then-builder order stays the same.
        val legacyNavigation = listOf(
            null, FavoritesFragment.screenBuilder(FavoritesPages.FOLLOWED_ORGANIZERS)
        )

        analytics.log(AnalyticsAction.VIEW_FOLLOWINGS, label)
        return DeepLinkAction.ScreenBuilderNavigation(legacyNavigation)
    }

}
