/*
 * Maps a feed deep link to a navigation action. It logs a navigate-to-feed analytics event tagged
 * with the caller's label. It then returns a single-screen list built by the injected feed
 * fragment factory, with no condition checked and no error branch.
 */
package com.callevik.attendee.deeplink.usecase.actions

import android.content.Context
import com.callevik.attendee.feed.FeedFragmentFactory
import com.callevik.common.analytics.GAAction
import com.callevik.common.analytics.GACategory
import com.callevik.common.analytics.GALabel
import com.callevik.shared.activities.DeepLinkAction
import com.callevik.shared.utilities.Analytics

class OpenFeed(
    private val context: Context,
    private val feedFragmentFactory: FeedFragmentFactory
) {
    operator fun invoke(label: GALabel): DeepLinkAction {
        Analytics.logGAEvent(context, GACategory.URL_MANAGER, GAAction.NAV_FEED, label.value)
        return DeepLinkAction.ScreenBuilderNavigation(
            screenBuilders = listOf(
                feedFragmentFactory.screenBuilder()
            )
        )
    }
}
