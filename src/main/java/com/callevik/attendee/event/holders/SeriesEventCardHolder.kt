/*
 * Binds one date card of a repeating event series: the event comes from the row, or else from the
 * local database by id, and its split date goes with the selected-id LiveData to the card view.
 * Tapping the card logs a date-select analytics event, then calls the row's callback.
 */
package com.callevik.attendee.event.holders

import android.view.LayoutInflater
import android.view.ViewGroup
import com.callevik.attendee.common.adapters.BaseHolder
import com.callevik.attendee.common.adapters.BaseRow
import com.callevik.attendee.common.utilities.DestinationFormatUtils
import com.callevik.attendee.database.AttendeeRoom
import com.callevik.attendee.databinding.EventSeriesDateCardHolderBinding
import com.callevik.common.analytics.GAAction
import com.callevik.shared.utilities.Analytics

class SeriesEventCardHolder(val binding: EventSeriesDateCardHolderBinding) : BaseHolder(binding.root) {
    override fun bindHolder(baseRow: BaseRow) {
        val row = baseRow as SeriesEventCardRow
        val eventId = row.eventId
        // If neither source has the event, or the date cannot be split, binding returns early
        // without resetting the view.
        val event = row.event
        ?: AttendeeRoom.instance.destinationEventDao.getEvent(eventId) ?: return
        val selectedEventId = row.selectedEventId
        val displayDate = DestinationFormatUtils.splitDate(context, event) ?: return
        binding.seriesCard.init(displayDate, event, selectedEventId)
        binding.root.setOnClickListener {
            Analytics.logGAEvent(context, row.category, GAAction.REPEATING_DATE_SELECT, null, event.publicObjectId)

            // The analytics call uses the event's publicObjectId, while the callback receives the
            // row's eventId.
            row.onClick(eventId)
        }
    }
    companion object {
        val newInstance: (ViewGroup) -> BaseHolder = { parent ->
            SeriesEventCardHolder(
                EventSeriesDateCardHolderBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        }
    }
}
