/*
 * Mirrors the followed-collections opener but builds FavoritesLoggedOutStateFragment on the
 * FOLLOWED_COLLECTIONS page, after a null entry. COLLECTION_TAB_CLICK is logged under the label,
 * so the two paths share the same analytics action and can differ only by label.
 */
package com.callevik.attendee.deeplink.usecase.actions.openers

import com.callevik.attendee.deeplink.usecase.actions.analytics.LegacyAnalytics
import com.callevik.attendee.favorites.FavoritesLoggedOutStateFragment
import com.callevik.attendee.favorites.pages.FavoritesPages
import com.callevik.common.analytics.GAAction
import com.callevik.shared.activities.DeepLinkAction
import javax.inject.Inject

class LegacyOpenFavoritesCollectionsFragmentAnonymous @Inject constructor(
    private val analytics: LegacyAnalytics
) {

    operator fun invoke(label: String): DeepLinkAction {
        val navigation = DeepLinkAction.ScreenBuilderNavigation(
            listOf(
                null,
                FavoritesLoggedOutStateFragment.screenBuilder(FavoritesPages.FOLLOWED_COLLECTIONS)
            )
        )

        analytics.log(GAAction.COLLECTION_TAB_CLICK, label)

        return navigation
    }
}
