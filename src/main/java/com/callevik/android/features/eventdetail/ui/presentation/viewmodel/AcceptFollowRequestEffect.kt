/*
 * Builds an AcceptFollowRequest effect from the id of the stored event.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel

class AcceptFollowRequestEffect(private val event: EventDetailEvents) : () -> EventDetailEffects {
    override fun invoke(): EventDetailEffects {
        // The cast runs on each invoke, so an event of any other type throws ClassCastException
        // only when the effect is produced.
        val eventDetailEventsEffect =
            event as EventDetailEvents.AcceptFollowRequest
        return EventDetailEffects.AcceptFollowRequest(eventDetailEventsEffect.id)
    }
}
