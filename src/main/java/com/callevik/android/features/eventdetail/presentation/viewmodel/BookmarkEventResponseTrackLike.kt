/*
 * Builds a new TrackLike effect for the captured event id on every invoke.
 */
package com.callevik.android.features.eventdetail.presentation.viewmodel

internal class BookmarkEventResponseTrackLike(
    private val eventId: String
) : () -> EventDetailEffects {
    override operator fun invoke(): EventDetailEffects = EventDetailEffects.TrackLike(eventId)
}
