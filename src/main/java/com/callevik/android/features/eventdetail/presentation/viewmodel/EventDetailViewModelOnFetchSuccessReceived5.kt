/*
 * Holds a loaded event and, when invoked, returns an effect that subscribes to events from that
 * event's organizer.
 */
package com.callevik.android.features.eventdetail.presentation.viewmodel

import com.callevik.android.features.eventdetail.domain.model.Event

internal class EventDetailViewModelOnFetchSuccessReceived5(
    private val event: Event,
) : () -> EventDetailEffects {
    override fun invoke(): EventDetailEffects =
        EventDetailEffects.SubscribeToOrganizerEvents(event.organizer)
}
