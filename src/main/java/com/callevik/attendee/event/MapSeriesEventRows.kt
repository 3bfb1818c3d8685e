/*
 * Hands a destination event and its position to the fragment's mapToSeriesEventCard and returns
 * the list of rows it builds.
 */
package com.callevik.attendee.event

import com.callevik.attendee.common.adapters.BaseRow

internal class MapSeriesEventRows(
    private val fragment: EventDetailsFragment,
) : (com.callevik.models.destination.DestinationEvent, Int) -> List<BaseRow> {
    override fun invoke(event: com.callevik.models.destination.DestinationEvent, position: Int): List<BaseRow> {
        return fragment.mapToSeriesEventCard(event, position)
    }
}
