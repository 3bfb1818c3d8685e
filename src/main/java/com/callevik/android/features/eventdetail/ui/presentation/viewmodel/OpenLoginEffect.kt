/*
 * Maps a ToLogin event to an OpenLogin effect and copies its forceSocialOnboarding flag across.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel

class OpenLoginEffect(private val event: EventDetailEvents) : () -> EventDetailEffects {
    override fun invoke(): EventDetailEffects {
        // Any other event type throws ClassCastException here, on invoke.
        val eventDetailEventsEffect = event as EventDetailEvents.ToLogin
        return EventDetailEffects.OpenLogin(forceSocialOnboarding = eventDetailEventsEffect.forceSocialOnboarding)
    }
}
