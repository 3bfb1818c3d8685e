/*
 * Groups the event info, organizer and venue that EventSessionState.plus needs, besides the
 * sessions, to map a page.
 */
package com.callevik.android.features.eventdetail.ui.presentation

import com.callevik.android.features.eventdetail.domain.model.EventInfo
import com.callevik.android.features.eventdetail.domain.model.Organizer
import com.callevik.android.features.eventdetail.domain.model.Venue

class StateReconstructionData(
    val info: EventInfo,
    val organizer: Organizer,
    val venue: Venue
)
