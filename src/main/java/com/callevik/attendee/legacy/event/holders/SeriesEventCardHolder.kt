/*
 * Binds one series date card by taking the event from the row or, failing that, from the local
 * event store, splitting its date and initializing the series card view with the selected event
 * id. A tap logs an analytics event and then passes the row's eventId to its onClick callback.
 */
package com.callevik.attendee.legacy.event.holders

import android.view.LayoutInflater
import android.view.ViewGroup
import com.callevik.attendee.databinding.EventSeriesDateCardHolderBinding
import com.callevik.attendee.legacy.common.adapters.BaseHolder
import com.callevik.attendee.legacy.common.adapters.BaseRow
import com.callevik.attendee.legacy.common.utilities.DestinationFormatUtils
import com.callevik.attendee.legacy.database.AttendeeRoom
import com.callevik.legacy.common.analytics.GAAction
import com.callevik.shared.utilities.Analytics

class SeriesEventCardHolder(val binding: EventSeriesDateCardHolderBinding) : BaseHolder(binding.root) {

    override fun bindHolder(baseRow: BaseRow) {
        // The cast throws ClassCastException if any other row type is bound to this holder.
        val row = baseRow as SeriesEventCardRow
        val eventId = row.eventId
        // Falls back to the stored event when the row carries none
        val event = row.event ?: AttendeeRoom.getInstance().getDestinationEventDao().getEvent(eventId) ?: return
        val seriesEventId = row.selectedEventId
        val dateMap = DestinationFormatUtils.splitDate(context, event) ?: return

        binding.seriesCard.init(dateMap, event, seriesEventId)

        binding.root.setOnClickListener {
            Analytics.logGAEvent(context, row.category, GAAction.REPEATING_DATE_SELECT, null, event.publicObjectId)
            row.onClick(eventId)
        }
    }

    companion object {
        /**
         * Each access returns a new lambda that inflates without attaching to the parent, which is
         * used only for layout parameters.
         */
        val newInstance: (ViewGroup) -> BaseHolder
            get() = {
                SeriesEventCardHolder(
                        EventSeriesDateCardHolderBinding.inflate(LayoutInflater.from(it.context), it, false)
                )
            }
    }
}
