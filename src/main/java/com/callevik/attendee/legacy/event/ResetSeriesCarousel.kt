/*
 * Handler that receives the series adapter, hides the series carousel, and logs an error naming
 * the current event's destination and series ids.
 */
package com.callevik.attendee.legacy.event

import android.view.View
import com.callevik.attendee.legacy.common.adapters.PaginatedAdapter
import com.callevik.legacy.models.destination.DestinationEvent

private class ResetSeriesCarousel(private val fragment: InnerEventDetailsFragment) : (PaginatedAdapter<DestinationEvent>) -> Unit {
    override fun invoke(frontAdapter: PaginatedAdapter<DestinationEvent>) {
        // Each step uses safe calls, so a missing binding leaves the view untouched and a missing
        // event logs null ids.
        fragment.binding?.details?.seriesCarrousel?.visibility = View.GONE
        val destinationId = fragment.destinationEvent?.destinationId
        val seriesId = fragment.destinationEvent?.seriesId

        // A new Exception is passed so the log entry carries the stack trace of this call.
        fragment.logger.e(
            TAG,
            "Series event are null for event $destinationId with seriesId = $seriesId",
            Exception()
        )
    }

    private companion object {
        private const val TAG = "EventDetailsFragment"
    }
}
