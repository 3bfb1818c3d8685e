/*
 * Carries the id of a RegisterInSocialGraphAndConnect event into the effect of the same name,
 * reading no other field.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel

class RegisterInSocialGraphAndConnectEffect(private val event: EventDetailEvents) :
    () -> EventDetailEffects {
    override fun invoke(): EventDetailEffects {
        // The cast is deferred to invoke, so the wrong event type fails only then.
        val eventDetailEventsEffect =
            event as EventDetailEvents.RegisterInSocialGraphAndConnect
        return EventDetailEffects.RegisterInSocialGraphAndConnect(eventDetailEventsEffect.id)
    }
}
