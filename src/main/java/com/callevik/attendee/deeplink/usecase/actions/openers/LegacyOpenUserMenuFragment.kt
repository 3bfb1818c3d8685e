/*
 * Builds a deep-link action that opens the user menu screen. It also logs a VIEW_PROFILE event
 * through the injected LegacyAnalytics before returning the action.
 */
package com.callevik.attendee.deeplink.usecase.actions.openers

import com.callevik.attendee.deeplink.usecase.actions.analytics.LegacyAnalytics
import com.callevik.attendee.user.UserMenuFragment
import com.callevik.common.analytics.GAAction
import com.callevik.shared.activities.DeepLinkAction
import javax.inject.Inject

class LegacyOpenUserMenuFragment @Inject constructor(
        private val analytics: LegacyAnalytics
) {
    operator  fun invoke(): DeepLinkAction {
        val navigation = DeepLinkAction.ScreenBuilderNavigation(listOf(UserMenuFragment.screenBuilder()))
        // Logged each time the action is built, whether or not the caller goes on to navigate.
        analytics.log(GAAction.VIEW_PROFILE)
        return navigation
    }
}
