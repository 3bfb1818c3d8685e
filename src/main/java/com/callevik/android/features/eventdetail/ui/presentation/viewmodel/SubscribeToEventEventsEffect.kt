/*
 * Returns the SubscribeToEventEvents effect value each time it is invoked.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel

private object SubscribeToEventEventsEffect : () -> EventDetailEffects {
    override fun invoke(): EventDetailEffects = EventDetailEffects.SubscribeToEventEvents
}
