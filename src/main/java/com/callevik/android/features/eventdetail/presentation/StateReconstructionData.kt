/*
 * Holds an EventInfo with its Venue, the pair EventSessionState.plus needs to map sessions.
 */
package com.callevik.android.features.eventdetail.presentation

import com.callevik.android.features.eventdetail.domain.model.EventInfo
import com.callevik.android.features.eventdetail.domain.model.Venue

class StateReconstructionData(
    val info: EventInfo,
    val venue: Venue
)
