/*
 * Builds a SubscribeToOrganizerEvents effect for the organizer of the event captured at
 * construction, passing that organizer on as is.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel

import com.callevik.android.features.eventdetail.domain.model.Event

class OnFetchSuccessReceivedSubscribeEffect(private val event: Event) : () -> EventDetailEffects {

    override fun invoke(): EventDetailEffects =
        EventDetailEffects.SubscribeToOrganizerEvents(
            organizer = event.organizer,
        )
}
