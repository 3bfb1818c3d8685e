/*
 * Previews EventInfo in its loaded Content state with a sample event: a dated time range, a
 * duration, an onsite venue, an undefined refund policy and a minimum-age rule.
 */
package com.callevik.android.features.eventdetail.presentation.views

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.callevik.android.features.eventdetail.domain.model.AgeRestriction
import com.callevik.android.features.eventdetail.domain.model.RefundPolicy
import com.callevik.android.features.eventdetail.presentation.DateInfo
import com.callevik.android.features.eventdetail.presentation.EventInfoState
import com.callevik.android.features.eventdetail.presentation.EventInfoUI
import com.callevik.android.features.eventdetail.presentation.Venue
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * The duration of 10.5 hours equals 10 h 30 min, which matches the 10:00am to 6:30pm range. The
 * trailing positional null fills EventInfoUI's sixth parameter after the named ones.
 */
@Preview
@Composable
private fun EventInfoContentPreview() = EventInfo(
    state = EventInfoState.Content(
        eventInfo = EventInfoUI(
            dateInfo = DateInfo.DateTime(
                date = "Wednesday, 21 December, 2023",
                time = "10:00am - 6:30pm",
            ),
            duration = 10.5.toDuration(DurationUnit.HOURS),
            venue = Venue.Onsite(
                name = "Leica Store",
                addressShort = "34 Calle de José Ortega y Gasset 28006 Madrid",
            ),
            refundPolicy = RefundPolicy.NOT_DEFINED,
            ageRestriction = AgeRestriction.MinimumAge(21),
            null,
        ),
    ),
)
