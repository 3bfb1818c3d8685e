/*
 * Groups the display-ready event facts: date info, a kotlin.time Duration, venue, refund policy
 * and age restriction.
 */
package com.callevik.android.features.eventdetail.ui.presentation

import com.callevik.android.features.eventdetail.domain.model.AgeRestriction
import com.callevik.android.features.eventdetail.domain.model.RefundPolicy
import kotlin.time.Duration

class EventInfoUI(
    val dateInfo: DateInfo,
    val duration: Duration,
    val venue: Venue,
    val refundPolicy: RefundPolicy,
    val ageRestriction: AgeRestriction
)
