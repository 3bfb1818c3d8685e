/*
 * Immutable session snapshot. Changes replace it with a copy.
 */
package com.callevik.android.session.domain.model

data class Session(
    val referralJourney: ReferralJourney
)
