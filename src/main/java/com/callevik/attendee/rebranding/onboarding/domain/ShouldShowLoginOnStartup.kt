/*
 * Decides whether startup should show login: only on an instance's first call, with rebranding
 * enabled and the user not logged in.
 */
package com.callevik.attendee.rebranding.onboarding.domain

import com.callevik.attendee.rebranding.featureflag.domain.IsRebrandingEnabled
import com.callevik.auth.Authentication

class ShouldShowLoginOnStartup(
    private val isRebrandingEnabled: IsRebrandingEnabled,
    private val authentication: Authentication,
) {
    private var _firstCheck = true
    /**
     * Each read returns the stored value and then clears it, so only the first read yields true.
     */
    private val firstCheck: Boolean
        get() {
            return _firstCheck.also {
                _firstCheck = false
            }
        }

    fun invoke(): Boolean {
        // firstCheck is evaluated first, so the first call always consumes it; for example, a
        // logged-in first call returns false, and every later call returns false too.
        return firstCheck &&
            isRebrandingEnabled() &&
            authentication.notLogged
    }
}
