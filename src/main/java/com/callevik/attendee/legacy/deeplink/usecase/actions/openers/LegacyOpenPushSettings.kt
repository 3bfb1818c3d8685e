package com.callevik.attendee.legacy.deeplink.usecase.actions.openers

import javax.inject.Inject

import com.callevik.attendee.legacy.user.UserProfileNavigationBuilder
import com.callevik.attendee.legacy.user.UserSettingsFragment
import com.callevik.shared.activities.DeepLinkAction
import com.callevik.shared.fragments.InnerSettingsPushFragment

/**
 * Builds a three-step path from the user profile through settings to push settings. It logs no
 * analytics.
 */
class LegacyOpenPushSettings @Inject constructor(
    private val userProfileScreenBuilder: UserProfileNavigationBuilder
) {

    operator fun invoke(): DeepLinkAction {
        // Order matters here: profile, then settings, then push settings. The last entry is the
        // innermost screen.
        val legacyNavigation = listOf(
            userProfileScreenBuilder(),
            UserSettingsFragment.screenBuilder(),
            InnerSettingsPushFragment.SettingsPushFragment.screenBuilder()
        )

        return DeepLinkAction.ScreenBuilderNavigation(legacyNavigation)
    }

}
