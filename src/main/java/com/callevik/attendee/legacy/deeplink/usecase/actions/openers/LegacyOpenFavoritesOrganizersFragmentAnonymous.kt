/*
 * Signed-out variant of the followed-organizers opener: the second navigation entry is the
 * logged-out favorites screen built for FOLLOWED_ORGANIZERS, and a followings view is logged as
 * for signed-in users.
 */
package com.callevik.attendee.legacy.deeplink.usecase.actions.openers

import javax.inject.Inject

import com.callevik.attendee.legacy.deeplink.usecase.actions.analytics.LegacyAnalytics
import com.callevik.attendee.legacy.favorites.FavoritesLoggedOutStateFragment
import com.callevik.attendee.legacy.favorites.pages.FavoritesPages
import com.callevik.legacy.common.analytics.AnalyticsAction
import com.callevik.shared.activities.DeepLinkAction

class LegacyOpenFavoritesOrganizersFragmentAnonymous @Inject constructor(private val analytics: LegacyAnalytics) {

    operator fun invoke(label: String): DeepLinkAction {
        // The null entry stays first, so the target lands at index 1, as in the signed-in version.
        val legacyNavigation = listOf(
            null,
            FavoritesPages.FOLLOWED_ORGANIZERS
                .let(FavoritesLoggedOutStateFragment.Companion::screenBuilder)
        )

        analytics.log(AnalyticsAction.VIEW_FOLLOWINGS, label)
        return DeepLinkAction.ScreenBuilderNavigation(legacyNavigation)
    }

}
