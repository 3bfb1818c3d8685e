/*
 * Deep-link action that opens the split login screen by delegating to the injected
 * OpenSplitLoginFragment, passing both onboarding flags through unchanged.
 */
package com.callevik.attendee.foundation.deeplink.action

import javax.inject.Inject

import com.callevik.shared.activities.DeepLinkAction

class OpenSignin @Inject constructor(private val openSplitLoginFragment: OpenSplitLoginFragment) {
    /**
     * By default, social onboarding is not forced and onboarding after login stays enabled.
     */
    operator fun invoke(
        forceSocialOnboardingAfterLogin: Boolean = false,
        enableOnboardingAfterLogin: Boolean = true
    ): DeepLinkAction {
        return openSplitLoginFragment(forceSocialOnboardingAfterLogin, enableOnboardingAfterLogin)
    }
}
