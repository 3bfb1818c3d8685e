/*
 * Opens the push notification settings through one of two openers chosen by
 * Authentication.onLogged. Unlogged users get the anonymous variant and logged-in users get the
 * regular one. Neither opener takes arguments, so the choice rests only on login state.
 */
package com.callevik.attendee.legacy.deeplink.usecase.actions

import javax.inject.Inject

import com.callevik.attendee.legacy.deeplink.usecase.actions.openers.LegacyOpenPushSettings
import com.callevik.attendee.legacy.deeplink.usecase.actions.openers.LegacyOpenPushSettingsAnonymous
import com.callevik.auth.Authentication
import com.callevik.shared.activities.DeepLinkAction

class OpenPushSettings @Inject constructor(
    private val legacyOpenPushSettings: LegacyOpenPushSettings,
    private val legacyOpenPushSettingsAnonymous: LegacyOpenPushSettingsAnonymous,
    private val authentication: Authentication
) {
    operator fun invoke(): DeepLinkAction {
        return authentication.onLogged(
            onUnlogged = { legacyOpenPushSettingsAnonymous.invoke() },
            onLogged = { legacyOpenPushSettings.invoke() }
        )
    }
}
