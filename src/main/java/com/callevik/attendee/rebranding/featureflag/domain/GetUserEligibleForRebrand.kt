package com.callevik.attendee.rebranding.featureflag.domain

import com.callevik.android.configuration.rebranding.domain.UserEligibility

/**
 * Determines whether the user is eligible to have a feature enabled
 */
interface GetUserEligibleForRebrand {
    /**
     * Suspends, so callers need a coroutine or a blocking bridge.
     */
    suspend operator fun invoke(): UserEligibility
}
