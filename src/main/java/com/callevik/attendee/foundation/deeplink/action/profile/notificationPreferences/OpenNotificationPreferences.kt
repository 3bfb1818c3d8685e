/*
 * Deep-link action that hands off entirely to OpenNotificationPreferencesFragment and adds no
 * behavior of its own.
 */
package com.callevik.attendee.foundation.deeplink.action.profile.notificationPreferences

import com.callevik.shared.activities.DeepLinkAction

import javax.inject.Inject

class OpenNotificationPreferences @Inject constructor(
    private val openNotificationPreferencesFragment: OpenNotificationPreferencesFragment
) {
    /**
     * Builds a new action on each call.
     */
    operator fun invoke(): DeepLinkAction {
        return openNotificationPreferencesFragment()
    }
}
