/*
 * Supplies the SubscribeToEventEvents effect each time it is invoked, with no arguments.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel

internal object LoadSubscribeEffect : Function0<EventDetailEffects> {
    override operator fun invoke(): EventDetailEffects = EventDetailEffects.SubscribeToEventEvents
}
