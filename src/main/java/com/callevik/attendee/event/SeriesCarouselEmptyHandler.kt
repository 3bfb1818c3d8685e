/*
 * Callback for an empty series carousel: it hides the carousel and logs an error naming the event
 * id and series id. The adapter argument is not read.
 */
package com.callevik.attendee.event

import androidx.core.view.isVisible
import com.callevik.attendee.common.adapters.PaginatedAdapter
import com.callevik.models.destination.DestinationEvent

class SeriesCarouselEmptyHandler(
    private val fragment: InnerEventDetailsFragment
) : (PaginatedAdapter<DestinationEvent>) -> Unit {
    override fun invoke(adapter: PaginatedAdapter<DestinationEvent>) {
        // Safe calls skip the hide when the binding or a nested view is null.
        fragment.binding?.details?.seriesCarrousel?.isVisible = false
        val eventId = fragment.destinationEvent?.destinationId
        val seriesId = fragment.destinationEvent?.seriesId
        // The new Exception is never thrown and only gives the log a stack trace; null ids print
        // as "null".
        fragment.logger.e(
            "EventDetailsFragment",
            "Series event are null for event $eventId with seriesId = $seriesId",
            Exception()
        )
    }
}
