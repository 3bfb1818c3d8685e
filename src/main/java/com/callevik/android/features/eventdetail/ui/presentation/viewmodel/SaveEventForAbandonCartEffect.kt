/*
 * Passes the preloadedInfo of a PreloadedInfoReceived event on, unchanged, as a
 * SaveEventForAbandonCart effect.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel

class SaveEventForAbandonCartEffect(private val event: EventDetailEvents) : () -> EventDetailEffects {
    override fun invoke(): EventDetailEffects {
        // The stored event must be a PreloadedInfoReceived, or the cast throws on invoke.
        val eventDetailEventsEffect =
            event as EventDetailEvents.PreloadedInfoReceived
        return EventDetailEffects.SaveEventForAbandonCart(preloadedInfo = eventDetailEventsEffect.preloadedInfo)
    }
}
