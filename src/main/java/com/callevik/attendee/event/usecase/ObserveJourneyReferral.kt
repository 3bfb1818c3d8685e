/*
 * Contract exposing a Flow of journey referral values, each possibly null.
 */
package com.callevik.attendee.event.usecase

import kotlinx.coroutines.flow.Flow

fun interface ObserveJourneyReferral {
    operator fun invoke(): Flow<String?>
}
