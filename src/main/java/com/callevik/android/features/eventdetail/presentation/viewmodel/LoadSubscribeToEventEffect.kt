/*
 * A singleton factory that returns the SubscribeToEventEvents effect on every invocation and
 * captures no state.
 */
package com.callevik.android.features.eventdetail.presentation.viewmodel

private object LoadSubscribeToEventEffect : Function0<EventDetailEffects> {
    override fun invoke(): EventDetailEffects = EventDetailEffects.SubscribeToEventEvents
}
