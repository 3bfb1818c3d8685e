/*
 * Builds a deep-link action that, when run, opens the account settings screen with the Context the
 * action receives; the class keeps no state.
 */
package com.callevik.attendee.foundation.deeplink.action.profile.accountSettings

import javax.inject.Inject

import android.content.Context
import com.callevik.attendee.legacy.user.InnerAccountSettingFragment
import com.callevik.shared.activities.DeepLinkAction

class OpenAccountSettingsFragment @Inject constructor() {
    operator fun invoke(): DeepLinkAction {
        // The lambda uses the Context handed to it at run time for both building the screen and
        // opening it.
        return DeepLinkAction.CustomNavigation { context: Context ->
            InnerAccountSettingFragment.AccountSettingFragment.screenBuilder(context).open(
                context
            )
        }
    }
}
