package com.callevik.android.features.eventdetail.presentation

import androidx.compose.runtime.Stable
import com.callevik.android.features.eventdetail.domain.model.AgeRestriction
import com.callevik.android.features.eventdetail.domain.model.RefundPolicy
import kotlin.time.Duration

/**
 * @param dateInfo The date information of the event.
 * @param duration The duration of the event.
 * @param venue The venue information of the event.
 * @param refundPolicy The refund information of the event.
 * @param ageRestriction The age restriction information of the event.
 * A class representing detailed information about an event.
 */
@Stable
class EventInfoUI(
    val dateInfo: DateInfo,
    val duration: Duration,
    val venue: Venue,
    val refundPolicy: RefundPolicy,
    val ageRestriction: AgeRestriction
)
