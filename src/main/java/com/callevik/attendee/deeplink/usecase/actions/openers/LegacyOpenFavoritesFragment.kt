/*
 * Opens the favorites screen on its liked-events page by returning a null entry followed by that
 * screen, then logs VIEW_LIKES with the label. It differs from the followed-collections opener
 * only in page and action.
 */
package com.callevik.attendee.deeplink.usecase.actions.openers

import com.callevik.attendee.deeplink.usecase.actions.analytics.LegacyAnalytics
import com.callevik.attendee.favorites.FavoritesFragment
import com.callevik.attendee.favorites.pages.FavoritesPages
import com.callevik.common.analytics.GAAction
import com.callevik.shared.activities.DeepLinkAction
import javax.inject.Inject

class LegacyOpenFavoritesFragment @Inject constructor(
    private val analytics: LegacyAnalytics
) {

    operator fun invoke(label: String): DeepLinkAction {
        val navigation = DeepLinkAction.ScreenBuilderNavigation(
            listOf(
                null,
                FavoritesFragment.screenBuilder(FavoritesPages.LIKED_EVENTS)
            )
        )

        analytics.log(GAAction.VIEW_LIKES, label)

        return navigation
    }
}
