/*
 * Holds one loaded event and, when invoked, wraps that event in a screen-tracking effect.
 */
package com.callevik.android.features.eventdetail.presentation.viewmodel

import com.callevik.android.features.eventdetail.domain.model.Event

internal class EventDetailViewModelOnFetchSuccessReceived1(
    private val event: Event,
) : () -> EventDetailEffects {
    override fun invoke(): EventDetailEffects = EventDetailEffects.TrackScreen(event)
}
