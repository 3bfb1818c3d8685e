/*
 * Pairs event info with a venue, whose type is fully qualified because this package declares its
 * own Venue class.
 */
package com.callevik.android.features.eventdetails.presentation

import com.callevik.android.features.eventdetails.domain.model.EventInfo

class StateReconstructionData(
    val info: EventInfo,
    val venue: com.callevik.android.features.eventdetails.domain.model.Venue
)
