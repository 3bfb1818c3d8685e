/*
 * Copies the eventId and failure of a TrackRelatedEventsError event into the effect of the same
 * name.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel

class TrackRelatedEventsErrorEffect(private val event: EventDetailEvents) : () -> EventDetailEffects {
    override fun invoke(): EventDetailEffects {
        // with makes the cast event the receiver for both named arguments; any other event type
        // throws here.
        return with(event as EventDetailEvents.TrackRelatedEventsError) {
            EventDetailEffects.TrackRelatedEventsError(
                eventId = eventId,
                failure = failure
            )
        }
    }
}
