/*
 * Builds a deep-link action that lists the split login screen, then user settings, then push
 * settings. No analytics event is logged.
 */
package com.callevik.attendee.deeplink.usecase.actions.openers

import com.callevik.attendee.user.UserSettingsFragment
import com.callevik.common.analytics.GACategory
import com.callevik.shared.activities.DeepLinkAction
import com.callevik.shared.fragments.SettingsPushFragment
import com.callevik.shared.login.InnerSplitLoginFragment
import javax.inject.Inject

internal class LegacyOpenPushSettingsAnonymous @Inject constructor() {

    operator fun invoke(): DeepLinkAction {
        // Here login has isRequired = false, a null url and the LOGIN category, unlike
        // LegacyOpenLoginFragment, which requires login and passes the incoming Uri.
        return DeepLinkAction.ScreenBuilderNavigation(
            listOf(
                InnerSplitLoginFragment.SplitLoginFragment.screenBuilder(
                    isRequired = false,
                    url = null,
                    category = GACategory.LOGIN
                ),
                UserSettingsFragment.screenBuilder(),
                SettingsPushFragment.screenBuilder()
            )
        )
    }

}
