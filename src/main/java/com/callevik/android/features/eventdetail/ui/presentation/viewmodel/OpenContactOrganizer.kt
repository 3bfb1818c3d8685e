/*
 * Captures an organizer id at construction and passes it into an OpenContactOrganizerView effect
 * on each invoke.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel

internal class OpenContactOrganizer(private val organizerId: String) : Function0<EventDetailEffects> {
    override operator fun invoke(): EventDetailEffects {
        return EventDetailEffects.OpenContactOrganizerView(organizerId)
    }
}
