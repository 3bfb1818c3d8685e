/*
 * Wraps an organizer as a no-argument function that, when invoked, casts it to Organizer.Info and
 * emits OpenContactOrganizerView with its id; any other subtype throws ClassCastException.
 */
package com.callevik.android.features.eventdetail.ui.presentation.mapper

import com.callevik.android.features.eventdetail.domain.model.Organizer
import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.EventDetailEffects

private class ContactOrganizerEffect(
    private val organizer: Organizer,
) : () -> EventDetailEffects {
    override fun invoke() = EventDetailEffects.OpenContactOrganizerView((organizer as Organizer.Info).id)
}
