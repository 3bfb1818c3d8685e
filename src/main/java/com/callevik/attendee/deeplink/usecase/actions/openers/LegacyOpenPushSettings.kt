/*
 * Builds a deep-link action that lists the user menu, user settings and push settings screens in
 * that order. It logs no analytics event.
 */
package com.callevik.attendee.deeplink.usecase.actions.openers

import com.callevik.attendee.user.UserMenuFragment
import com.callevik.attendee.user.UserSettingsFragment
import com.callevik.shared.activities.DeepLinkAction
import com.callevik.shared.fragments.SettingsPushFragment
import javax.inject.Inject

internal class LegacyOpenPushSettings @Inject constructor() {

    operator fun invoke(): DeepLinkAction {
        // Three builders are passed in this fixed order, with push settings last and no null
        // entry.
        return DeepLinkAction.ScreenBuilderNavigation(
            listOf(
                UserMenuFragment.screenBuilder(),
                UserSettingsFragment.screenBuilder(),
                SettingsPushFragment.screenBuilder()
            )
        )
    }
}
