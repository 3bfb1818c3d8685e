/*
 * Captures the loaded Event and, each time it is invoked, wraps it in a TrackScreen effect.
 */
package com.callevik.android.features.eventdetails.presentation.viewmodel

import com.callevik.android.features.eventdetails.domain.model.Event

    private class FetchSuccessTrackScreen(private val event: Event) : Function0<EventDetailEffects> {
        override operator fun invoke(): EventDetailEffects {
            return EventDetailEffects.TrackScreen(event)
        }
    }
