/*
 * Binds one large ticket card from a LargeTicketRow, using only the row's eventId to load the
 * event's attendee record and refund entries from AttendeeRoom during the bind call itself. With a
 * record, it wires the card and dismiss clicks, runs or stops a live countdown tied to the row's
 * lifecycleOwner, fills in ticket count, dates, name, refund states and image, and turns the card
 * grey when the row asks. The row supplies ids, analytics labels and callbacks, and the holder
 * reads them again inside its click handlers.
 */
package com.callevik.attendee.ticket.holders

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.callevik.attendee.R
import com.callevik.attendee.common.adapters.BaseHolder
import com.callevik.attendee.common.adapters.BaseRow
import com.callevik.attendee.common.utilities.DestinationFormatUtils
import com.callevik.attendee.database.AttendeeRoom
import com.callevik.attendee.databinding.TicketLargeTicketHolderBinding
import com.callevik.common.analytics.GAAction
import com.callevik.common.logs.ELog
import com.callevik.common.utilities.NumberUtils
import com.callevik.common.utilities.getSerializedName
import com.callevik.shared.utilities.Analytics
import com.callevik.shared.utilities.showColorExtractedImage
import java.util.Calendar

/**
 * ViewHolder for a Large View ticket
 * @param binding TicketLargeTicketHolderBinding view
 */
class LargeTicketHolder(
    val binding: TicketLargeTicketHolderBinding
) : BaseHolder(binding.root) {

    /**
     * binds any views in the layout that need data from the row
     * @param baseRow BaseRow with data to present
     */
    override fun bindHolder(baseRow: BaseRow) {
        // Smart-casts the row, so binding any other BaseRow type throws ClassCastException.
        baseRow as LargeTicketRow
        val eventAttendee = AttendeeRoom.instance.attendeeDao.getTicketsForEvent(baseRow.eventId)
        val refunds = AttendeeRoom.instance.destinationRefundDao.allForEventRaw(baseRow.eventId)
        // With no attendee record the method returns before any view is touched, so listeners and
        // texts from an earlier bind of this recycled holder stay in place.
        if (eventAttendee == null) {
            ELog.e("Ticket is null for id ${baseRow.eventId}", Exception())
            return
        }
        // Logs the view with the event's publicObjectId, then hands the row's eventId, not the
        // public id, to clickListener.
        binding.root.setOnClickListener {
            Analytics.logGAEvent(
                it.context,
                baseRow.category,
                GAAction.VIEW_TICKET,
                baseRow.label,
                eventAttendee.event.publicObjectId
            )
            baseRow.clickListener(baseRow.eventId)
        }

        with(binding.dismiss) {
            // The dismiss button shows only when the row has a clearListener, and the safe call
            // makes a click a no-op without one.
            visibility = if (baseRow.clearListener != null) View.VISIBLE else View.GONE
            setOnClickListener { baseRow.clearListener?.invoke(baseRow.eventId) }
        }

        // A non-null countdown text at bind time decides whether the timer runs at all; the
        // callback then recomputes it with the current time on each tick.
        if (DestinationFormatUtils.getCountDownEvent(
                eventAttendee.event,
                Calendar.getInstance().timeInMillis,
                context
            ) != null
        ) {
            // Recomputes the countdown text on every timer tick
            binding.countDown.start({
                binding.run {
                    DestinationFormatUtils.getCountDownEvent(
                        eventAttendee.event,
                        Calendar.getInstance().timeInMillis,
                        context
                    ).also { event ->
                        ELog.i("timer ->(${(System.currentTimeMillis() - eventAttendee.event.start!!.timeInMillis) / 1000}s")

                        // The border turns blue only while a countdown text exists; nothing in the
                        // callback restores the grey border afterwards.
                        if (event != null) {
                            countDown.setTitle(event)
                            ticketFrameLayout.borderPaint.color =
                                context.resources.getColor(R.color.ui_blue)
                        }

                        // The view hides for both null and empty text, while the title is still
                        // set for an empty one.
                        countDown.isVisible = !event.isNullOrEmpty()
                    }
                }
            }, baseRow.lifecycleOwner)
        } else {
            binding.ticketFrameLayout.borderPaint.color =
                context.resources.getColor(R.color.border)
            binding.countDown.isGone = true
            // Stops the timer because a recycled holder may still be ticking from a previous
            // countdown row.
            binding.countDown.stop()
        }

        // The plural form is chosen by the attendee count, so 1 attendee selects the singular
        // string and 3 the plural, with the formatted number passed as the format argument.
        binding.eventTicketsCount.text = binding.root.context.resources.getQuantityString(
            R.plurals.destination_tickets_row_tickets,
            eventAttendee.attendees.size,
            NumberUtils.formatNumber(eventAttendee.attendees.size)
        )
        binding.dateMonth.text = DestinationFormatUtils.dateTicketComponent(eventAttendee.event, "MMM")
        binding.dateDay.text = DestinationFormatUtils.dateTicketComponent(eventAttendee.event, "d")

        binding.eventName.text = eventAttendee.event.name
        binding.eventDate.text = DestinationFormatUtils.ticketHeaderDate(binding.root.context, eventAttendee.event)

        // Cleared first so refund states from a previous bind do not pile up.
        binding.refundStatus.clear()
        if (refunds.isNotEmpty()) {
            for (r in refunds) {
                binding.refundStatus.addState(r.status)
                // Logs each refund status once per context, and a status with no serialized name
                // logs an empty label.
                Analytics.logOnceForContext(
                    context,
                    baseRow.category,
                    GAAction.REFUND_STATUS_LABEL,
                    r.status.getSerializedName() ?: "",
                    eventAttendee.event.publicObjectId
                )
            }
        }

        binding.image.showColorExtractedImage(null, eventAttendee.event.image, eventAttendee.event.destinationId)

        if (baseRow.desaturate) {
            // A ColorMatrix with saturation 0 on the layer paint renders the whole card, children
            // included, in greyscale, and the image is also drawn at half opacity.
            val cm = ColorMatrix()
            cm.setSaturation(0f)
            val greyscalePaint = Paint()
            greyscalePaint.colorFilter = ColorMatrixColorFilter(cm)
            binding.root.setLayerType(View.LAYER_TYPE_HARDWARE, greyscalePaint)
            binding.image.alpha = 0.50f
        } else {
            // Resets the layer and alpha so a recycled holder that was greyed out shows in full
            // colour.
            binding.root.setLayerType(View.LAYER_TYPE_NONE, null)
            binding.image.alpha = 1.0f
        }
    }

    /**
     * LargeTicketRow passes newInstance as its viewHolderFactory, so every such row is shown by
     * this holder.
     */
    companion object {
        /**
         * A function that returns a ViewHolder of this type when given the root
         * ViewGroup of the desired view hierarchy
         * @param root ViewGroup of view hierarchy requesting this ViewHolder
         * @return the ViewHolder
         */
        val newInstance: (root: ViewGroup) -> BaseHolder = { root ->
            LargeTicketHolder(
                TicketLargeTicketHolderBinding.inflate(
                    LayoutInflater.from(root.context), root, false
                )
            )
        }
    }
}
