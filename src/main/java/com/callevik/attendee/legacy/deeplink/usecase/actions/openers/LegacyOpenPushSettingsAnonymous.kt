package com.callevik.attendee.legacy.deeplink.usecase.actions.openers

import javax.inject.Inject

import com.callevik.attendee.legacy.user.UserSettingsFragment
import com.callevik.legacy.common.analytics.AnalyticsCategory
import com.callevik.shared.activities.DeepLinkAction
import com.callevik.shared.fragments.InnerSettingsPushFragment
import com.callevik.shared.login.InnerSplitLoginFragment

/**
 * The anonymous counterpart of the push settings opener. A login screen takes the profile's first
 * slot, followed by the same settings screens.
 */
class LegacyOpenPushSettingsAnonymous @Inject constructor() {

    operator fun invoke(): DeepLinkAction {
        // The login screen is built with sign-in not requested, no next URI, and LOGIN as the
        // analytics origin.
        val legacyNavigation = listOf(
            InnerSplitLoginFragment.SplitLoginFragment.screenBuilder(
                isSignInRequested = false,
                nextUri = null,
                simpleLoginAnalyticsOrigin = AnalyticsCategory.LOGIN
            ),
            UserSettingsFragment.screenBuilder(),
            InnerSettingsPushFragment.SettingsPushFragment.screenBuilder()
        )

        // Nothing is logged here, matching the signed-in push settings opener.
        return DeepLinkAction.ScreenBuilderNavigation(legacyNavigation)
    }

}
