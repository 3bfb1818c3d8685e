/*
 * Binds a large event card. On each bind it reads the event by id from the local Room database,
 * then fills in the venue, name, date, series count, ticketer, image and sale-status signal, and
 * wires the share, event and save buttons through the setup helpers. The row carries only an id, a
 * label and display options, so the card shows the stored state at bind time.
 */
package com.callevik.attendee.legacy.event.holders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible

import com.callevik.attendee.R
import com.callevik.attendee.databinding.EventLargeCardHolderBinding
import com.callevik.attendee.legacy.common.adapters.BaseHolder
import com.callevik.attendee.legacy.common.adapters.BaseRow
import com.callevik.attendee.legacy.common.utilities.DestinationFormatUtils
import com.callevik.attendee.legacy.common.utilities.DestinationProfileUtils
import com.callevik.attendee.legacy.database.AttendeeRoom
import com.callevik.legacy.models.common.SplitIoFeatureKey
import com.callevik.legacy.models.destination.EventSalesStatus.MessageCodeSignal
import com.callevik.shared.utilities.featureFlagEnabled
import com.callevik.shared.utilities.showColorExtractedImage

class LargeEventHolder(val binding: EventLargeCardHolderBinding) : EventBaseHolder(binding.root) {
    override fun bindHolder(baseRow: BaseRow) {
        // Binding any row type other than LargeEventRow throws ClassCastException.
        val row = baseRow as LargeEventRow

        // When the event is absent from the database, the card is hidden and binding stops, so a
        // recycled view does not show or act on what it showed before.
        binding.root.visibility = View.INVISIBLE
        val destinationEvent = AttendeeRoom.instance.destinationEventDao.getEvent(row.eventId)
            ?: return
        binding.root.visibility = View.VISIBLE
        // The feature flag value is passed to getSignal. The resulting signal is shown only when
        // no attendees are stored for the event.
        val movingTicketsSignal =
            destinationEvent.getSignal(featureFlagEnabled(SplitIoFeatureKey.LAUNCH_HIDE_SALES_STATUS_SIGNAL_IN_SERIES_EVENTS))

        setupVenueEvent(destinationEvent, binding.eventAddress)
        binding.eventNameView.text = destinationEvent.name
        binding.date.text = DestinationFormatUtils.eventDate(destinationEvent)
        // When seriesQty is null the text becomes null, so a recycled card does not keep an older
        // count.
        binding.moreEventLabel.text =
            destinationEvent.seriesQty?.toInt()?.let {
                context.resources.getString(
                    R.string.series_label_more_event,
                    it
                )
            }
        // Visibility comes from the row, not from seriesQty, so the label can be visible with
        // empty text.
        binding.moreEventLabel.visibility = if (row.showMoreLabel) View.VISIBLE else View.GONE
        binding.ticketer.text =
            binding.root.context.resources.getString(
                R.string.event_details_ticketer,
                destinationEvent.ticketsBy
            )
        // The share, event and save buttons all receive the row, so their handlers act on the
        // current row after recycling.
        setupShareButton(
            row,
            row.label,
            destinationEvent,
            binding.shareButton
        )
        setupEventButton(
            row,
            label = row.label,
            clickHandler = row.onClickHandler,
            destinationEvent = destinationEvent
        )
        setupSaveButton(row, binding.saveButton, destinationEvent)
        binding.eventImageView.showColorExtractedImage(
            binding.imageOverlay,
            destinationEvent.image,
            imageId = destinationEvent.destinationId
        )
        // Stored attendees take priority over the sales signal. The tickets state and ticket image
        // are shown whatever the event's sale status.
        val hasAttendees =
            AttendeeRoom.instance.attendeeDao.hasAttendeesForEvent(destinationEvent.destinationId)
        if (hasAttendees) {
            binding.signalLayout.signalStatus.setState(MessageCodeSignal.TICKETS)
            binding.signalLayout.ticketSignal.binding.image.isVisible = true
            binding.signalLayout.soldOutSignal.binding.image.isVisible = false
        } else {
            binding.signalLayout.signalStatus.setState(movingTicketsSignal)
            binding.signalLayout.ticketSignal.binding.image.isVisible = false
            // Both images are set on every bind, so a recycled view does not keep an earlier one.
            binding.signalLayout.soldOutSignal.binding.image.isVisible =
                movingTicketsSignal == MessageCodeSignal.TICKETS_SOLD_OUT
        }
        // Sets transition names on the image and title views from the event's own fields, for
        // shared-element transitions.
        DestinationProfileUtils.transitionNameCompat(binding.eventImageView, destinationEvent.eventImageName)
        DestinationProfileUtils.transitionNameCompat(binding.eventNameView, destinationEvent.eventName)
    }

    companion object {
        /**
         * Inflates with attachToParent false, because the recycler attaches holder views itself.
         */
        val newInstance: (parent: ViewGroup) -> BaseHolder = { parent ->
            LargeEventHolder(
                EventLargeCardHolderBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }
}
