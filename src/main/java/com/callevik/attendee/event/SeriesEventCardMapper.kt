/*
 * Row mapper that turns one series event and its list position into the BaseRows to show, by
 * delegating to the fragment's mapToSeriesEventCard.
 */
package com.callevik.attendee.event

import com.callevik.attendee.common.adapters.BaseRow
import com.callevik.models.destination.DestinationEvent

class SeriesEventCardMapper(
    private val fragment: InnerEventDetailsFragment
) : (DestinationEvent, Int) -> List<BaseRow> {
    override fun invoke(event: DestinationEvent, position: Int): List<BaseRow> {
        return fragment.mapToSeriesEventCard(event, position)
    }
}
