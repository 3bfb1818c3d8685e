/*
 * Copies the connectionOption of a TrackConnectionOptionAfterLogin event into the effect of the
 * same name.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel

class TrackConnectionOptionAfterLoginEffect(private val event: EventDetailEvents) : () -> EventDetailEffects {
    override fun invoke(): EventDetailEffects {
        // with makes the cast event the receiver, so connectionOption below reads the event's
        // property.
        return with(event as EventDetailEvents.TrackConnectionOptionAfterLogin) {
            EventDetailEffects.TrackConnectionOptionAfterLogin(
                connectionOption = connectionOption
            )
        }
    }
}
