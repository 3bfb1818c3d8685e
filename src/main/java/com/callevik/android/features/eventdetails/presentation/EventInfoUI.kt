/*
 * Holds date, venue, refund policy and age restriction together; as a plain class, it compares by
 * identity.
 */
package com.callevik.android.features.eventdetails.presentation

import com.callevik.android.features.eventdetails.domain.model.AgeRestriction
import com.callevik.android.features.eventdetails.domain.model.RefundPolicy

class EventInfoUI(
    val dateInfo: DateInfo,
    val venue: Venue,
    val refundPolicy: RefundPolicy,
    val ageRestriction: AgeRestriction,
)
