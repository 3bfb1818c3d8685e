/*
 * Builds the deep-link navigation to the followed-organizers page of the logged-out favorites
 * screen and logs a VIEW_FOLLOWINGS event with the caller's label.
 */
package com.callevik.attendee.deeplink.usecase.actions.openers

import com.callevik.attendee.deeplink.usecase.actions.analytics.LegacyAnalytics
import com.callevik.attendee.favorites.FavoritesLoggedOutStateFragment
import com.callevik.attendee.favorites.pages.FavoritesPages
import com.callevik.common.analytics.GAAction
import com.callevik.shared.activities.DeepLinkAction
import javax.inject.Inject

internal class LegacyOpenFavoritesOrganizersFragmentAnonymous @Inject constructor(
    private val analytics: LegacyAnalytics
) {

    operator fun invoke(label: String): DeepLinkAction {
        // The list has the same shape as in the signed-in organizer opener, a null entry and then
        // one builder, but it targets FavoritesLoggedOutStateFragment.
        val navigation = DeepLinkAction.ScreenBuilderNavigation(
            listOf(
                null,
                FavoritesLoggedOutStateFragment.screenBuilder(
                    FavoritesPages.FOLLOWED_ORGANIZERS
                )
            )
        )
        analytics.log(GAAction.VIEW_FOLLOWINGS, label)
        return navigation
    }

}
