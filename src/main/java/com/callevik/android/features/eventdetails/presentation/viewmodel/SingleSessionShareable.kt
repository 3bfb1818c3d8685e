/*
 * Turns a single-session event, its info, venue and share-experiment variant into a ShareableEvent
 * by handing all four to GetShareableEvent.from.
 */
package com.callevik.android.features.eventdetails.presentation.viewmodel

import com.callevik.android.features.eventdetails.di.ShareableEvent
import com.callevik.android.features.eventdetails.domain.experiment.ShareExperiment
import com.callevik.android.features.eventdetails.domain.model.EventInfo
import com.callevik.android.features.eventdetails.domain.model.EventSessions
import com.callevik.android.features.eventdetails.domain.model.Venue
import com.callevik.android.features.eventdetails.domain.usecase.GetShareableEvent

internal class SingleSessionShareable(
    private val getShareableEvent: GetShareableEvent
) : (EventSessions.Single, EventInfo, Venue, ShareExperiment) -> ShareableEvent {
    /**
     * The values reach from in the order they arrive (event, info, venue, variant), with no checks
     * or defaults added here.
     */
    override fun invoke(
        event: EventSessions.Single,
        eventInfo: EventInfo,
        venue: Venue,
        variant: ShareExperiment
    ): ShareableEvent = getShareableEvent.from(event, eventInfo, venue, variant)
}
