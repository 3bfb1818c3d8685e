/*
 * Builds a TrackScreen effect tagged with the event's info id. The analytics properties are
 * computed from the event each time invoke runs.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel

import com.callevik.android.features.eventdetail.domain.model.Event

class OnFetchSuccessReceivedTrackEffect(private val event: Event) : () -> EventDetailEffects {

    override fun invoke(): EventDetailEffects =
        EventDetailEffects.TrackScreen(
            eventId = event.info.id,
            properties = event.toAnalyticsProperties(),
        )
}
