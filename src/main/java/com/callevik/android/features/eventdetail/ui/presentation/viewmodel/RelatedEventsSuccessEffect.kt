/*
 * Copies the related-event counts from a TrackRelatedEventsSuccess event into the matching effect.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel

internal class RelatedEventsSuccessEffect(
    private val event: EventDetailEvents,
) : () -> EventDetailEffects {
    /**
     * The event must be that subtype, or the cast throws ClassCastException on invoke; after it,
     * event is smart-cast, so the count fields need no further cast.
     */
    override fun invoke() = EventDetailEffects.TrackRelatedEventsSuccess(
        eventId = (event as EventDetailEvents.TrackRelatedEventsSuccess).eventId,
        promotedCount = event.promotedCount,
        regularCount = event.regularCount,
        totalCount = event.totalCount,
    )
}
