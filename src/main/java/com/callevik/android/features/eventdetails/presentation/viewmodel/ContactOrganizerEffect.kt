/*
 * Holds an organizer id and, when invoked, builds an OpenContactOrganizerView effect carrying it.
 */
package com.callevik.android.features.eventdetails.presentation.viewmodel

internal class ContactOrganizerEffect(
    private val organizerId: String
) : () -> EventDetailEffects {
    override fun invoke(): EventDetailEffects = EventDetailEffects.OpenContactOrganizerView(organizerId)
}
