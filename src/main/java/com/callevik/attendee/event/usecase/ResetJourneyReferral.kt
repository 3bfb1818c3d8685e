/*
 * Suspending single-method contract that resets the journey referral, implementable as a lambda.
 */
package com.callevik.attendee.event.usecase

fun interface  ResetJourneyReferral {
    suspend operator fun invoke()
}
