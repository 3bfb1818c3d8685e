/*
 * Suspending contract that NativeUriProvider calls with each deeplink's affiliate code.
 */
package com.callevik.attendee.deeplink.usecase

interface SetJourneyReferral {
    suspend operator fun invoke(referral: String)
}
