/*
 * Binds one date of a repeating event series. It loads the event by id from Room and shows two
 * formatted date lines. On tap, it logs an analytics event and passes the id and the loaded event
 * to the row's onClick.
 */
package com.callevik.attendee.adapters.holders.event

import android.view.LayoutInflater
import android.view.ViewGroup
import com.callevik.attendee.adapters.BaseHolder
import com.callevik.attendee.adapters.BaseRow
import com.callevik.attendee.database.AttendeeRoom
import com.callevik.attendee.databinding.SeriesDateRowBinding
import com.callevik.attendee.utilities.DestinationFormatUtils
import com.callevik.common.logs.ELog
import com.callevik.shared.utilities.Analytics

class SeriesDateHolder(val binding: SeriesDateRowBinding) : BaseHolder(binding.root) {
    companion object {
        val newInstance: (ViewGroup) -> BaseHolder = { parent ->
            SeriesDateHolder(SeriesDateRowBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }
    }

    override fun bindHolder(baseRow: BaseRow) {
        val row = baseRow as SeriesDateRow

        // The non-null assertion throws NullPointerException if the event is missing from the
        // database.
        val event = AttendeeRoom.instance.destinationEventDao.getEvent(row.eventId)!!

        binding.text1.text = DestinationFormatUtils.repeatingInstanceDate1(context, event)
        binding.text2.text = DestinationFormatUtils.repeatingInstanceDate2(context, event)
        // A row is selected only when its own id equals destinationEventId; ids "a" and "a" select
        // it, "a" and "b" do not.
        binding.root.isSelected = row.destinationEventId == row.eventId

        binding.root.setOnClickListener {
            ELog.i("Switching to event ${row.eventId}")
            Analytics.logGAEvent(context, row.category, Analytics.GAAction.REPEATING_DATE_SELECT, null, event.publicObjectId)

            row.onClick(row.eventId, event)
        }
    }
}
