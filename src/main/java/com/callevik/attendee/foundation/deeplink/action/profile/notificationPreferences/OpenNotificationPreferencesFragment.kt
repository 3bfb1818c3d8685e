/*
 * Produces a deep-link action whose custom navigation lambda builds the push settings screen and
 * opens it with the lambda's argument, so nothing is opened until that lambda runs.
 */
package com.callevik.attendee.foundation.deeplink.action.profile.notificationPreferences

import com.callevik.shared.activities.DeepLinkAction
import com.callevik.shared.fragments.InnerSettingsPushFragment

import javax.inject.Inject

class OpenNotificationPreferencesFragment @Inject constructor() {
    // Opens the push notification settings screen.
    operator fun invoke(): DeepLinkAction {
        return DeepLinkAction.CustomNavigation {
            InnerSettingsPushFragment.SettingsPushFragment.screenBuilder().open(it)
        }
    }
}
