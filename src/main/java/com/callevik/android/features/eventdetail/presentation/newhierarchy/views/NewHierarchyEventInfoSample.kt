/*
 * Builds a fixed EventInfoState.Content with no date, a one-minute duration, no venue, no refunds
 * and no age restriction, then renders it through NewHierarchyEventInfo as a sample.
 */
package com.callevik.android.features.eventdetail.presentation.newhierarchy.views

import androidx.compose.runtime.Composable
import com.callevik.android.features.eventdetail.domain.model.AgeRestriction
import com.callevik.android.features.eventdetail.domain.model.RefundPolicy
import com.callevik.android.features.eventdetail.presentation.DateInfo
import com.callevik.android.features.eventdetail.presentation.EventInfoState
import com.callevik.android.features.eventdetail.presentation.EventInfoUI
import com.callevik.android.features.eventdetail.presentation.Venue
import kotlin.time.DurationUnit
import kotlin.time.toDuration

@Composable
fun NewHierarchyEventInfoSample() {
    // The last EventInfoUI argument is a positional null. Kotlin accepts it after the named
    // arguments only because each of those sits in its declared position. Reordering them, or
    // inserting a parameter ahead of the last one, breaks this call.
    val state = EventInfoState.Content(
        eventInfoUI = EventInfoUI(
            dateInfoUI = DateInfo.NoDate,
            duration = 1.toDuration(DurationUnit.MINUTES),
            venue = Venue.NoVenue,
            refundPolicy = RefundPolicy.NO_REFUNDS,
            ageRestriction = AgeRestriction.NoRestriction,
            null,
        ),
    )
    NewHierarchyEventInfo(state = state)
}
