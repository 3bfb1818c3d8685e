/*
 * Returns a navigation with an empty screen list, for when the review feature is off, and logs a
 * profile-view event as it is created.
 */
package com.callevik.attendee.legacy.deeplink.usecase.actions.openers

import javax.inject.Inject

import com.callevik.attendee.legacy.deeplink.usecase.actions.analytics.LegacyAnalytics
import com.callevik.legacy.common.analytics.AnalyticsAction
import com.callevik.shared.activities.DeepLinkAction

class LegacyOpenNothing @Inject constructor(
    private val analytics: LegacyAnalytics
) {
    operator fun invoke(): DeepLinkAction =
        action {
            analytics.log(AnalyticsAction.VIEW_PROFILE)
        }

    private fun action(analyticsTrack: () -> Unit) =
        DeepLinkAction.ScreenBuilderNavigation(emptyList())
            .apply {
                analyticsTrack()
            }
}
