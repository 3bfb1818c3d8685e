/*
 * Wraps the journey's referral. A reset stores null here.
 */
package com.callevik.android.session.domain.model

data class ReferralJourney(
    val referral: String?
)
