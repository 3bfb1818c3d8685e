/*
 * Creates the deep-link action for the favorites screen opened on its liked-events page, recording
 * a likes view under the caller's label.
 */
package com.callevik.attendee.legacy.deeplink.usecase.actions.openers

import javax.inject.Inject

import com.callevik.attendee.legacy.deeplink.usecase.actions.analytics.LegacyAnalytics
import com.callevik.attendee.legacy.favorites.FavoritesFragment
import com.callevik.attendee.legacy.favorites.pages.FavoritesPages
import com.callevik.legacy.common.analytics.AnalyticsAction
import com.callevik.shared.activities.DeepLinkAction

class LegacyOpenFavoritesFragment @Inject constructor(private val analytics: LegacyAnalytics) {

    operator fun invoke(label: String): DeepLinkAction {
        val legacyNavigation = listOf(
            null, FavoritesFragment.screenBuilder(FavoritesPages.LIKED_EVENTS)
        )

        // Logging runs on every invocation, before the action is returned, so each action built
        // counts as a view even if the navigation is never carried out.
        analytics.log(AnalyticsAction.VIEW_LIKES, label)
        return DeepLinkAction.ScreenBuilderNavigation(legacyNavigation)
    }

}
