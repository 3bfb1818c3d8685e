/*
 * Builds the deep-link navigation to the liked-events page of the logged-out favorites screen. It
 * also records a VIEW_LIKES analytics event tagged with the caller's label.
 */
package com.callevik.attendee.deeplink.usecase.actions.openers

import com.callevik.attendee.deeplink.usecase.actions.analytics.LegacyAnalytics
import com.callevik.attendee.favorites.FavoritesLoggedOutStateFragment
import com.callevik.attendee.favorites.pages.FavoritesPages
import com.callevik.common.analytics.GAAction
import com.callevik.shared.activities.DeepLinkAction
import javax.inject.Inject

internal class LegacyOpenFavoritesFragmentAnonymous @Inject constructor(
    private val analytics: LegacyAnalytics
) {

    operator fun invoke(label: String): DeepLinkAction {
        // The list puts a null entry ahead of the screen builder and is handed to
        // ScreenBuilderNavigation unchanged.
        val navigation = DeepLinkAction.ScreenBuilderNavigation(
            listOf(
                null,
                FavoritesLoggedOutStateFragment.screenBuilder(
                    FavoritesPages.LIKED_EVENTS
                )
            )
        )
        // Logging runs only after the action is built, so no event is recorded if screenBuilder
        // throws.
        analytics.log(GAAction.VIEW_LIKES, label)
        return navigation
    }

}
