package com.callevik.attendee.legacy.deeplink.usecase.actions.openers

import javax.inject.Inject

import com.callevik.attendee.legacy.deeplink.usecase.actions.analytics.LegacyAnalytics
import com.callevik.attendee.legacy.user.UserProfileNavigationBuilder
import com.callevik.legacy.common.analytics.AnalyticsAction
import com.callevik.shared.activities.DeepLinkAction

/**
 * Opens the user profile as a single-entry navigation list and logs VIEW_PROFILE.
 */
class LegacyOpenUserMenuFragment @Inject constructor(
    private val analytics: LegacyAnalytics,
    private val userProfileScreenBuilder: UserProfileNavigationBuilder
) {

    operator fun invoke(): DeepLinkAction {
        val legacyNavigation = listOf(userProfileScreenBuilder())

        // This is the only opener shown that logs without a label.
        analytics.log(AnalyticsAction.VIEW_PROFILE)
        return DeepLinkAction.ScreenBuilderNavigation(legacyNavigation)
    }

}
