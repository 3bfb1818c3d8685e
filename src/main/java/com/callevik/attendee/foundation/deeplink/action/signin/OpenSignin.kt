/*
 * Forwards sign-in deep links to the injected OpenSplitLoginFragment and adds only default values
 * for its two flags; the returned action is whatever that call produces.
 */
package com.callevik.attendee.foundation.deeplink.action.signin

import javax.inject.Inject

import com.callevik.attendee.foundation.deeplink.action.OpenSplitLoginFragment
import com.callevik.shared.activities.DeepLinkAction

class OpenSignin @Inject constructor(private val openSplitLoginFragment: OpenSplitLoginFragment) {
    operator fun invoke(
        forceSocialOnboardingAfterLogin: Boolean = false,
        enableOnboardingAfterLogin: Boolean = true
    ): DeepLinkAction {
        return openSplitLoginFragment(forceSocialOnboardingAfterLogin, enableOnboardingAfterLogin)
    }
}
