package com.callevik.attendee.foundation.deeplink.action

import javax.inject.Inject

import androidx.annotation.VisibleForTesting
import androidx.compose.runtime.Stable
import com.callevik.shared.activities.DeepLinkAction
import com.callevik.shared.login.InnerSplitLoginFragment
import com.callevik.shared.utilities.ScreenBuilder

/**
 * Deeplink action for split login screen
 */
@Stable
class OpenSplitLoginFragment @Inject constructor() {
    operator fun invoke(
        forceSocialOnboardingAfterLogin: Boolean,
        enableOnboardingAfterLogin: Boolean
    ): DeepLinkAction {
        // The builder is created when navigation runs and opened at the top of the stack.
        return DeepLinkAction.CustomNavigation{ context -> createScreenBuilder(
            forceSocialOnboardingAfterLogin = forceSocialOnboardingAfterLogin,
            enableOnboardingAfterLogin = enableOnboardingAfterLogin
        ).openAtTop(context)}
    }

    @VisibleForTesting
    internal fun createScreenBuilder(
        forceSocialOnboardingAfterLogin: Boolean,
        enableOnboardingAfterLogin: Boolean
    ): ScreenBuilder = InnerSplitLoginFragment.SplitLoginFragment.screenBuilder(
        deepLinkOpeningSplitLogin = false,
        email = null,
        loginReason = null,
        forceSocialOnboardingAfterLogin = forceSocialOnboardingAfterLogin,
        enableOnboardingAfterLogin = enableOnboardingAfterLogin
    )
}
