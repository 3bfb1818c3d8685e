/*
 * Builds a one-screen navigation action to the split login onboarding screen, created with an
 * empty list; it takes no input and has no error path.
 */
package com.callevik.attendee.foundation.deeplink.action

import javax.inject.Inject

import androidx.compose.runtime.Stable
import com.callevik.attendee.legacy.login.SplitLoginOnboardingFragment
import com.callevik.shared.activities.DeepLinkAction

/**
 * Deeplink action for split login signup onboarding screen
 */
@Stable
class OpenSplitLoginOnboardingFragment @Inject constructor() {
    operator fun invoke(): DeepLinkAction {
        val screenBuilder = SplitLoginOnboardingFragment
            .screenBuilder(emptyList())
        return DeepLinkAction.ScreenBuilderNavigation(screens = listOf(screenBuilder))
    }
}
