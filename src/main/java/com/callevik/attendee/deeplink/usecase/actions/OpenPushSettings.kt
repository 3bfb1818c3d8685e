/*
 * Opens push-notification settings from a deep link, returning the signed-in settings action when
 * the user is logged in and the anonymous variant otherwise.
 */
package com.callevik.attendee.deeplink.usecase.actions

import com.callevik.attendee.deeplink.usecase.actions.openers.LegacyOpenPushSettings
import com.callevik.attendee.deeplink.usecase.actions.openers.LegacyOpenPushSettingsAnonymous
import com.callevik.attendee.deeplink.usecase.actions.usecase.IsUserLoggedIn
import com.callevik.shared.activities.DeepLinkAction

import javax.inject.Inject

class OpenPushSettings @Inject constructor(
    private val legacyOpenPushSettings: LegacyOpenPushSettings,
    private val legacyOpenPushSettingsAnonymous: LegacyOpenPushSettingsAnonymous,
    private val isUserLoggedIn: IsUserLoggedIn,
) {

    /**
     * There is no error branch. Login state, read on each call, decides which of the two actions
     * is returned.
     */
    operator fun invoke(): DeepLinkAction =
        if (isUserLoggedIn()) {
            legacyOpenPushSettings()
        } else {
            legacyOpenPushSettingsAnonymous()
        }
}
