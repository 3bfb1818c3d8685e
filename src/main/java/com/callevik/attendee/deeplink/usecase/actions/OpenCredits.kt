/*
 * Sends a deeplink to the creator credits screen only when credits are enabled and the user is
 * logged in, and to the user menu otherwise.
 */
package com.callevik.attendee.deeplink.usecase.actions

import com.callevik.attendee.deeplink.usecase.actions.openers.LegacyOpenCreatorCreditsFragment
import com.callevik.attendee.deeplink.usecase.actions.openers.LegacyOpenUserMenuFragment
import com.callevik.attendee.deeplink.usecase.actions.usecase.IsUserLoggedIn
import com.callevik.attendee.deeplink.usecase.featureflags.IsCreditsEnabled
import com.callevik.shared.activities.DeepLinkAction
import javax.inject.Inject

internal class OpenCredits @Inject constructor(
    private val isCreditsEnabled: IsCreditsEnabled,
    private val openUserMenu: LegacyOpenUserMenuFragment,
    private val legacyOpenCreatorCreditsFragment: LegacyOpenCreatorCreditsFragment,
    private val isUserLoggedIn: IsUserLoggedIn
) {
    operator fun invoke(
        label: String
    ): DeepLinkAction = if (isCreditsEnabled() && isUserLoggedIn()) {
        legacyOpenCreatorCreditsFragment(label)
    } else {
        openUserMenu()
    }
}
