/*
 * Invoking it yields the effect that opens the contact-organizer view for the held organizer id.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel

private class OpenContactOrganizerEffect(private val organizerId: String) : () -> EventDetailEffects {
    override fun invoke(): EventDetailEffects {
        return EventDetailEffects.OpenContactOrganizerView(organizerId)
    }
}
