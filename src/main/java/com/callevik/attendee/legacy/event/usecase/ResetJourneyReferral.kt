package com.callevik.attendee.legacy.event.usecase

/**
 * A Use Case responsible for clearing the app's "journey referral".
 */
interface ResetJourneyReferral {
    /**
     * Suspending, so callers must invoke it from a coroutine.
     */
    suspend operator fun invoke()
}
