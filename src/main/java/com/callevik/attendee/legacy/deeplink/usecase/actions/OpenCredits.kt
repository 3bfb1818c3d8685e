/*
 * Opens the credits screen when the credits feature flag is on and the user is logged in, and the
 * user menu otherwise.
 */
package com.callevik.attendee.legacy.deeplink.usecase.actions

import javax.inject.Inject

import com.callevik.attendee.legacy.deeplink.usecase.actions.openers.LegacyOpenCreatorCreditsFragment
import com.callevik.attendee.legacy.deeplink.usecase.actions.openers.LegacyOpenUserMenuFragment
import com.callevik.attendee.legacy.deeplink.usecase.featureflags.IsCreditsEnabled
import com.callevik.auth.Authentication
import com.callevik.shared.activities.DeepLinkAction

class OpenCredits @Inject constructor(
    private val isCreditsEnabled: IsCreditsEnabled,
    private val openUserMenu: LegacyOpenUserMenuFragment,
    private val legacyOpenCreatorCreditsFragment: LegacyOpenCreatorCreditsFragment,
    private val authentication: Authentication
) {
    operator fun invoke(label: String): DeepLinkAction =
        if (isCreditsEnabled.invoke() && authentication.logged) {
            legacyOpenCreatorCreditsFragment.invoke(label)
        } else {
            openUserMenu.invoke()
        }
}
