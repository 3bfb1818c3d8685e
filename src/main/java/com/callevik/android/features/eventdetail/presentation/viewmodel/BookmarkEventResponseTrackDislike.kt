/*
 * Builds a new TrackDislike effect for the captured event id on every invoke.
 */
package com.callevik.android.features.eventdetail.presentation.viewmodel

internal class BookmarkEventResponseTrackDislike(
    private val eventId: String
) : () -> EventDetailEffects {
    override operator fun invoke(): EventDetailEffects = EventDetailEffects.TrackDislike(eventId)
}
