/*
 * Hides the series carousel and logs an error that names the event and series ids.
 */
package com.callevik.attendee.event

import android.view.View
import com.callevik.attendee.common.adapters.PaginatedAdapter
import com.callevik.models.destination.DestinationEvent

internal class SeriesCarouselHider(
    private val fragment: EventDetailsFragment,
) : (PaginatedAdapter<DestinationEvent>) -> Unit {
    override fun invoke(it: PaginatedAdapter<DestinationEvent>) {
        // GONE also takes the carousel out of layout, so it leaves no empty space.
        fragment.binding?.details?.seriesCarrousel?.visibility = View.GONE
        val eventId = fragment.destinationEvent?.destinationId
        val seriesId = fragment.destinationEvent?.seriesId
        // Either id prints as null when no destination event is set; the new Exception adds a
        // stack trace to the log.
        fragment.logger.e("EventDetailsFragment", "Series event are null for event $eventId with seriesId = $seriesId", Exception())
    }
}
