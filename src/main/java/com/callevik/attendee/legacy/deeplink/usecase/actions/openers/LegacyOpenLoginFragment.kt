/*
 * Builds a navigation to the split login screen for a review link opened while logged out, storing
 * the original Uri under next_screen_deeplink so it can follow login.
 */
package com.callevik.attendee.legacy.deeplink.usecase.actions.openers

import javax.inject.Inject

import android.net.Uri
import com.callevik.attendee.legacy.deeplink.usecase.actions.analytics.LegacyAnalytics
import com.callevik.legacy.common.analytics.AnalyticsAction
import com.callevik.legacy.common.analytics.AnalyticsCategory
import com.callevik.shared.activities.DeepLinkAction
import com.callevik.shared.login.InnerSplitLoginFragment

class LegacyOpenLoginFragment @Inject constructor(
    private val analytics: LegacyAnalytics
) {
    operator fun invoke(uriData: Uri): DeepLinkAction =
        action(uriData) {
            analytics.log(AnalyticsAction.VIEW_REVIEW_PAGE, "loggedOut")
        }

    /**
     * The tracking lambda runs inside apply once the action is built, so logging happens when the
     * action is created, not when it is navigated. The list starts with a null entry before the
     * login builder.
     */
    private fun action(uriData: Uri, runTracking: () -> Unit): DeepLinkAction =
        DeepLinkAction.ScreenBuilderNavigation(
            listOf(
                null,
                InnerSplitLoginFragment.SplitLoginFragment.screenBuilder(
                    true,
                    null,
                    AnalyticsCategory.URL_MANAGER
                ).putExtra("next_screen_deeplink", uriData)
            )
        )
            .apply { runTracking() }
}
