/*
 * Maps one series event and its index to the list of rows for its card, passing both straight to
 * the fragment's mapToSeriesEventCard.
 */
package com.callevik.attendee.legacy.event

import com.callevik.attendee.legacy.common.adapters.BaseRow
import com.callevik.legacy.models.destination.DestinationEvent

private class SeriesEventCardMapper(private val fragment: InnerEventDetailsFragment) : (DestinationEvent, Int) -> List<BaseRow> {
    override fun invoke(
        destinationEvent: DestinationEvent,
        index: Int
    ): List<BaseRow> {
        return fragment.mapToSeriesEventCard(destinationEvent, index)
    }
}
