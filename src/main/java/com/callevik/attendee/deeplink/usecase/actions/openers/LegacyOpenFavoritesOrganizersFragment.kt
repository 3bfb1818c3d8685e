/*
 * Builds the deep-link navigation to the followed-organizers page of FavoritesFragment and logs a
 * VIEW_FOLLOWINGS event with the given label.
 */
package com.callevik.attendee.deeplink.usecase.actions.openers

import com.callevik.attendee.deeplink.usecase.actions.analytics.LegacyAnalytics
import com.callevik.attendee.favorites.FavoritesFragment
import com.callevik.attendee.favorites.pages.FavoritesPages
import com.callevik.common.analytics.GAAction
import com.callevik.shared.activities.DeepLinkAction
import javax.inject.Inject

internal class LegacyOpenFavoritesOrganizersFragment @Inject constructor(
    private val analytics: LegacyAnalytics
) {
    operator fun invoke(label: String): DeepLinkAction {
        // A null entry comes first, then the favorites builder.
        val navigation = DeepLinkAction.ScreenBuilderNavigation(
            listOf(
                null,
                FavoritesFragment.screenBuilder(
                    FavoritesPages.FOLLOWED_ORGANIZERS
                )
            )
        )
        // Logging runs after the action is built, so a failure in screenBuilder leaves no event
        // recorded.
        analytics.log(GAAction.VIEW_FOLLOWINGS, label)
        return navigation
    }


}
