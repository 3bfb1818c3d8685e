/*
 * Decides from two stored boolean settings whether onboarding should appear. It shows once for
 * anyone who has never seen it, and again for a logged-in user who has not seen the post-login
 * onboarding.
 */
package com.callevik.attendee.rebranding.onboarding.domain

import android.content.Context

import com.callevik.auth.Authentication
import com.callevik.legacy.common.utilities.SettingsUtils
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class ShouldShowOnboarding @Inject constructor(
    private val authentication: Authentication,
    @ApplicationContext
    private val context: Context
) {
    /**
     * && binds tighter than ||, so a logged-out user who already saw startup onboarding gets
     * false.
     */
    operator fun invoke(): Boolean =
        !hasSeenOnboardingBefore() || authentication.logged && !hasSeenOnboardingAfterLoginBefore()

    fun hasSeenOnboardingBefore(): Boolean =
        SettingsUtils.getBoolean(context, SettingsUtils.BooleanKey.ATTENDEE_STARTUP_ONBOARDING_SHOWN)

    private fun hasSeenOnboardingAfterLoginBefore(): Boolean =
        SettingsUtils.getBoolean(context, SettingsUtils.BooleanKey.ATTENDEE_POST_LOGIN_ONBOARDING_SHOWN)
}
