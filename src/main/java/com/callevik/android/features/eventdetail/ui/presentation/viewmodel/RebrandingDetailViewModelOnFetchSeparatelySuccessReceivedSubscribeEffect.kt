/*
 * Keeps the fetched BasicEvent and, when invoked, emits a SubscribeToOrganizerEvents effect for
 * that event's organizer, which is read at invocation time.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel

import com.callevik.android.features.eventdetail.domain.model.BasicEvent

internal class RebrandingDetailViewModelOnFetchSeparatelySuccessReceivedSubscribeEffect(
    private val event: BasicEvent
) : () -> EventDetailEffects {
    override fun invoke(): EventDetailEffects {
        return EventDetailEffects.SubscribeToOrganizerEvents(event.organizer)
    }
}
