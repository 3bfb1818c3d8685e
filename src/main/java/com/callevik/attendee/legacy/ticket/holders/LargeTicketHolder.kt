/*
 * Shows one event's tickets as a large card. Each bind loads the event's ticket group and refund
 * records from the database. It then fills the date, name, ticket count, refund labels and image,
 * and wires the row's click and dismiss callbacks. It also drives a countdown timer tied to the
 * row's lifecycle owner. The row supplies the greying flag and decides whether dismissal is
 * offered.
 */
package com.callevik.attendee.legacy.ticket.holders

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.callevik.attendee.R
import com.callevik.attendee.databinding.TicketLargeTicketHolderBinding
import com.callevik.attendee.legacy.common.adapters.BaseHolder
import com.callevik.attendee.legacy.common.adapters.BaseRow
import com.callevik.attendee.legacy.common.utilities.DestinationFormatUtils
import com.callevik.attendee.legacy.database.AttendeeRoom
import com.callevik.legacy.common.analytics.AnalyticsAction
import com.callevik.legacy.common.logs.ELog
import com.callevik.legacy.common.utilities.NumberUtils
import com.callevik.legacy.common.utilities.getSerializedName
import com.callevik.shared.utilities.Analytics
import com.callevik.shared.utilities.showColorExtractedImage
import java.util.Calendar
import java.util.Locale

class LargeTicketHolder(val binding: TicketLargeTicketHolderBinding) :
    BaseHolder(binding.root) {

    override fun bindHolder(baseRow: BaseRow) {
        val row = baseRow as LargeTicketRow

        // Both lookups return their results directly, so the database reads happen inside the bind
        // call, before the null check.
        val ticketGroup =
            AttendeeRoom.instance.attendeeDao.getTicketsForEvent(row.eventId)
        val refundStatus = AttendeeRoom.instance.destinationRefundDao.allForEventRaw(row.eventId)

        // With no ticket group, the method logs a new exception for its stack trace and returns
        // before any view or listener is set for this row.
        if (ticketGroup == null) {
            ELog.e(
                "Ticket is null for id " + row.eventId,
                Exception()
            )
            return
        }

        // The analytics event is logged first, with the event's public id, and then the row's
        // click callback receives the event id.
        binding.root.setOnClickListener { clickedView ->
            Analytics.logAnalyticsEvent(
                clickedView.context,
                row.category,
                AnalyticsAction.VIEW_TICKET,
                row.label,
                ticketGroup.event.publicObjectId
            )

            row.clickListener.invoke(row.eventId)
        }

        with(binding.dismiss) {
            // Dismiss is visible only when the row has a clear callback. Visibility is set in both
            // cases on every bind, so no earlier binding's state carries over.
            visibility = if (row.clearListener != null) View.VISIBLE else View.GONE
        }
        binding.dismiss.setOnClickListener {
            row.clearListener?.invoke(row.eventId)
        }

        // The timer path is taken only when this first computation is non-null. Otherwise the else
        // branch sets the plain border colour, hides the countdown and stops it.
        val countDownEvent =
            DestinationFormatUtils.getCountDownEvent(
                event = ticketGroup.event,
                currentTimeMillis = Calendar.getInstance().timeInMillis,
                resources = context.resources
            )
        if (countDownEvent != null) {
            // The timer runs with the row's lifecycle owner, which is passed as the last argument
            // of this call.
            binding.countDown.start(
                block = {
                    with(binding ?: return@start) {
                        // Each tick recomputes the text from the current time, so the label
                        // follows the clock rather than the value computed at bind time.
                        val updatedCountDownEvent =
                            DestinationFormatUtils.getCountDownEvent(
                                event = ticketGroup.event,
                                currentTimeMillis = Calendar.getInstance().timeInMillis,
                                resources = context.resources
                            )
                        // Logs the seconds since the event start using Long division, which
                        // truncates toward zero: 90,500 ms after the start logs 90s, and 1,500 ms
                        // before it logs -1s.
                        ELog.i("timer ->(" + (System.currentTimeMillis() - ticketGroup.event.getStart()!!.timeInMillis) / 1000 + "s")
                        if (updatedCountDownEvent != null) {
                            // Title and blue border are updated for any non-null result, even an
                            // empty one. The next statement shows the view only when the text is
                            // also non-empty.
                            countDown.title = updatedCountDownEvent
                            ticketFrameLayout.borderPaint.color =
                                this@LargeTicketHolder.context.resources
                                    .getColor(R.color.ui_blue)
                        }
                        countDown.visibility =
                            if (updatedCountDownEvent != null && updatedCountDownEvent.isNotEmpty()) View.VISIBLE else View.GONE
                    }
                },
                owner = row.lifecycleOwner
            )
        } else {
            binding.ticketFrameLayout.borderPaint.color =
                context.resources
                    .getColor(R.color.border)
            binding.countDown.visibility = View.GONE
            binding.countDown.stop()
        }

        // The plural form is chosen from the raw attendee count, while the shown number comes from
        // NumberUtils. For example, 3 attendees in English selects the "other" form with the
        // formatted 3.
        binding.eventTicketsCount.text = binding.root.context.resources.getQuantityString(
            R.plurals.destination_tickets_row_tickets,
            ticketGroup.attendees.size,
            NumberUtils.formatNumber(ticketGroup.attendees.size)
        )
        // The month and day boxes get separate pattern strings, "MMM" and "d", both formatted from
        // the same event.
        binding.dateMonth.text =
            DestinationFormatUtils.dateTicketComponent(ticketGroup.event, "MMM")
        binding.dateDay.text =
            DestinationFormatUtils.dateTicketComponent(ticketGroup.event, "d")
        binding.eventName.text = ticketGroup.event.name
        binding.eventDate.text =
            DestinationFormatUtils.ticketHeaderDate(
                binding.root.context.resources,
                Locale.getDefault(),
                ticketGroup.event
            )

        with(binding.refundStatus) {
            // Clearing first stops labels from an earlier binding from piling up. Each refund then
            // adds its status and logs an analytics event, using an empty label when the status
            // has no serialized name.
            clear()
            if (refundStatus.isNotEmpty()) {
                for (refund in refundStatus) {
                    addState(refund.status)

                    Analytics.logOnceForContext(
                        this@LargeTicketHolder.context,
                        row.category,
                        AnalyticsAction.REFUND_STATUS_LABEL,
                        refund.status.getSerializedName() ?: "",
                        ticketGroup.event.publicObjectId
                    )
                }
            }
        }

        // The header height in pixels is truncated to an Int (180.75 becomes 180) and used as both
        // the requested width and height.
        val width =
            binding.image.resources.getDimension(R.dimen.large_ticket_header_height)
                .toInt()
        binding.image.showColorExtractedImage(
            null,
            ticketGroup.event.image,
            ticketGroup.event.destinationId,
            width,
            width
        )

        // Saturation 0 makes the matrix a grayscale filter. The paint applies it to the whole card
        // through a hardware layer, and the image is also drawn at half opacity.
        if (row.desaturate) {
            val matrix = ColorMatrix()
            matrix.setSaturation(0f)

            val grayscaleFilter = ColorMatrixColorFilter(matrix)
            val grayscalePaint = Paint()
            grayscalePaint.colorFilter = grayscaleFilter
            binding.root.setLayerType(View.LAYER_TYPE_HARDWARE, grayscalePaint)
            binding.image.alpha = 0.5f
        } else {
            // Both branches set the layer type and alpha, so binding an ungreyed row after a
            // greyed one restores full colour.
            binding.root.setLayerType(View.LAYER_TYPE_NONE, null)
            binding.image.alpha = 1.0f
        }
    }

    companion object {

        /**
         * Factory passed in by LargeTicketRow. It inflates the card without attaching it to the
         * parent.
         */
        val newInstance: (parent: ViewGroup) -> BaseHolder = { parent ->

            val binding = TicketLargeTicketHolderBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )

            LargeTicketHolder(binding)
        }
    }
}
