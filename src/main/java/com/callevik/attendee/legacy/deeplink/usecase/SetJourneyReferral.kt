/*
 * Declares a suspending callable contract that records a journey referral string.
 */
package com.callevik.attendee.legacy.deeplink.usecase

interface SetJourneyReferral {
    suspend operator fun invoke(referral: String)
}
