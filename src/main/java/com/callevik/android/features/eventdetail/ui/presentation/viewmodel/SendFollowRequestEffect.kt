/*
 * Wraps the id of a SendFollowRequest event in the matching effect; the event is stored as given
 * and cast only on invoke.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel

class SendFollowRequestEffect(private val event: EventDetailEvents) : () -> EventDetailEffects {
    override fun invoke(): EventDetailEffects {
        val eventDetailEventsEffect =
            event as EventDetailEvents.SendFollowRequest
        return EventDetailEffects.SendFollowRequest(eventDetailEventsEffect.id)
    }
}
