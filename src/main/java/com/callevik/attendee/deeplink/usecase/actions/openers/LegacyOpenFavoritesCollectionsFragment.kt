/*
 * Opens the favorites screen on its followed-collections page by returning a null entry followed
 * by that screen, then logs COLLECTION_TAB_CLICK with the label. The anonymous variant logs the
 * same action and differs only in building the logged-out favorites screen.
 */
package com.callevik.attendee.deeplink.usecase.actions.openers

import com.callevik.attendee.deeplink.usecase.actions.analytics.LegacyAnalytics
import com.callevik.attendee.favorites.FavoritesFragment
import com.callevik.attendee.favorites.pages.FavoritesPages
import com.callevik.common.analytics.GAAction
import com.callevik.shared.activities.DeepLinkAction
import javax.inject.Inject

class LegacyOpenFavoritesCollectionsFragment @Inject constructor(
    private val analytics: LegacyAnalytics
) {

    operator fun invoke(label: String): DeepLinkAction {
        val navigation = DeepLinkAction.ScreenBuilderNavigation(
            listOf(
                null,
                FavoritesFragment.screenBuilder(FavoritesPages.FOLLOWED_COLLECTIONS)
            )
        )

        analytics.log(GAAction.COLLECTION_TAB_CLICK, label)

        return navigation
    }
}
