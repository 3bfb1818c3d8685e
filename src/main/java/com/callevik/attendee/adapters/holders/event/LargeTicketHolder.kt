/*
 * Binds a LargeTicketRow to a ticket card view. During binding it reads the event's ticket order
 * and refund records from the Room database. It then fills in the name, dates, ticket count,
 * refund states and image, and wires the click and dismiss callbacks. Rows flagged as desaturated
 * are drawn greyed out. The companion factory is handed to BaseRow by LargeTicketRow, which is how
 * each row creates this holder type.
 */
package com.callevik.attendee.adapters.holders.event

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.callevik.attendee.R
import com.callevik.attendee.adapters.BaseHolder
import com.callevik.attendee.adapters.BaseRow
import com.callevik.attendee.database.AttendeeRoom
import com.callevik.attendee.databinding.LargeTicketRowBinding
import com.callevik.attendee.utilities.DestinationFormatUtils
import com.callevik.attendee.utilities.logOnceForContext
import com.callevik.common.logs.ELog
import com.callevik.common.utilities.NumberUtils
import com.callevik.common.utilities.getSerializedName
import com.callevik.shared.utilities.Analytics
import com.callevik.shared.utilities.Tweak
import com.callevik.shared.utilities.showColorExtractedImage

class LargeTicketHolder(val binding: LargeTicketRowBinding) : BaseHolder(binding.root) {
    companion object {
        /**
         * Inflating with attachToRoot false returns the row view unattached, so the parent
         * container adds it itself.
         */
        val newInstance: (ViewGroup) -> BaseHolder = { parent ->
            LargeTicketHolder(LargeTicketRowBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }
    }

    override fun bindHolder(baseRow: BaseRow) {
        // The cast holds because LargeTicketRow passes this holder's factory to BaseRow; any other
        // row type bound here would throw ClassCastException.
        val row = baseRow as LargeTicketRow

        val destinationOrder = AttendeeRoom.instance.attendeeDao.getTicketForEvent(row.eventId)
        val refundStatuses = AttendeeRoom.instance.destinationRefundDao.allForEventRaw(row.eventId)

        // With no ticket in the database, the method logs and returns before any view or listener
        // is touched.
        if (destinationOrder == null) {
            ELog.e("Ticket is null for id ${row.eventId}", Exception())
            return
        }

        binding.root.setOnClickListener { view ->
            Analytics.logGAEvent(view.context, row.category, Analytics.GAAction.VIEW_TICKET, row.label, destinationOrder.event.publicObjectId)
            row.clickListener(row.eventId)
        }

        // The dismiss control appears only when the row supplies a clear listener; the click
        // handler below is safe-called to match.
        binding.dismiss.visibility = if (row.clearListener != null) View.VISIBLE else View.GONE
        binding.dismiss.setOnClickListener { row.clearListener?.invoke(row.eventId) }
        // The plural form comes from the raw attendee count, while the shown number is formatted,
        // so one attendee selects the singular string.
        binding.eventTicketsCount.text = binding.root.context.resources.getQuantityString(R.plurals.destination_tickets_row_tickets, destinationOrder.attendees.count(), NumberUtils.formatNumber(destinationOrder.attendees.count()))
        binding.dateMonth.text = DestinationFormatUtils.startDateComponent(destinationOrder.event, "MMM")
        binding.dateDay.text = DestinationFormatUtils.startDateComponent(destinationOrder.event, "d")
        binding.eventName.text = destinationOrder.event.name
        binding.eventDate.text = DestinationFormatUtils.ticketHeaderDate(binding.root.context, destinationOrder.event)

        // Views are reused across rows, so earlier refund states are cleared first to keep them
        // from piling up.
        binding.refundStatus.clear()
        // Refund states are shown only when the tweak is on; each one is also sent to analytics,
        // with an empty label if the status has no serialized name.
        if (refundStatuses.isNotEmpty() && Tweak.SHOW_REFUND_REQUEST_STATUS.enabled(context)) {
            refundStatuses.forEach {
                binding.refundStatus.addState(it.status)
                logOnceForContext(Analytics, context, row.category, Analytics.GAAction.REFUND_STATUS_LABEL, getSerializedName(it.status) ?: "", destinationOrder.event.publicObjectId)
            }
        }

        binding.image.showColorExtractedImage(null, destinationOrder.event.image, destinationOrder.event.destinationId)

        // Desaturated rows are drawn in grayscale with a faded image
        if (row.desaturate) {
            val matrix = ColorMatrix()
            matrix.setSaturation(0f)

            val filter = ColorMatrixColorFilter(matrix)

            val paint = Paint()
            paint.colorFilter = filter

            // A hardware layer painted with a zero-saturation filter draws the whole row, children
            // included, in greyscale.
            binding.root.setLayerType(View.LAYER_TYPE_HARDWARE, paint)

            binding.image.alpha = 0.5f
        } else {
            // This resets the layer and alpha, because a reused view may still carry a previous
            // row's greyed-out state.
            binding.root.setLayerType(View.LAYER_TYPE_NONE, null)
            binding.image.alpha = 1.0f
        }
    }
}
