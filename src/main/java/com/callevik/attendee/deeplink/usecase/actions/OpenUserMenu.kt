/*
 * Handles a deep link to the user menu by logging a view-profile analytics event with no label. It
 * then returns a navigation action whose only screen is the user menu, and it takes no arguments
 * and has no failure branch.
 */
package com.callevik.attendee.deeplink.usecase.actions

import android.content.Context
import com.callevik.attendee.user.UserMenuFragment
import com.callevik.common.analytics.GAAction
import com.callevik.common.analytics.GACategory
import com.callevik.shared.activities.DeepLinkAction
import com.callevik.shared.utilities.Analytics

class OpenUserMenu(
    private val context: Context
) {
    operator fun invoke(): DeepLinkAction {
        Analytics.logGAEvent(context, GACategory.URL_MANAGER, GAAction.VIEW_PROFILE, null)
        return DeepLinkAction.ScreenBuilderNavigation(
            screenBuilders = listOf(
                UserMenuFragment.screenBuilder()
            )
        )
    }
}
