/*
 * Defers building the open-contact-organizer effect until it is invoked, capturing only the
 * organizer id.
 */
package com.callevik.android.features.eventdetail.presentation.viewmodel

private class ContactOrganizerEffect(private val organizerId: String) : Function0<EventDetailEffects> {
    override fun invoke(): EventDetailEffects =
        EventDetailEffects.OpenContactOrganizerView(organizerId)
}
