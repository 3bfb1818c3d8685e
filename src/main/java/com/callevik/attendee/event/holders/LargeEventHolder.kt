/*
 * Binds a LargeEventRow to a large event card by loading the event by id from the local Room
 * database and filling in its name, date, venue, series label, ticketer, image and sales signal.
 * The row carries only the id and callbacks, so everything displayed comes from the stored event.
 * The share, event and save buttons are wired through EventBaseHolder's setup methods using the
 * row and its label. If no event is stored, the card stays invisible.
 */
package com.callevik.attendee.event.holders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.callevik.attendee.R
import com.callevik.attendee.common.adapters.BaseHolder
import com.callevik.attendee.common.adapters.BaseRow
import com.callevik.attendee.common.utilities.DestinationFormatUtils
import com.callevik.attendee.common.utilities.DestinationProfileUtils
import com.callevik.attendee.database.AttendeeRoom
import com.callevik.attendee.databinding.EventLargeCardHolderBinding
import com.callevik.models.common.SplitIoFeatureKey
import com.callevik.models.destination.EventSalesStatus
import com.callevik.shared.utilities.featureFlagEnabled
import com.callevik.shared.utilities.showColorExtractedImage

class LargeEventHolder(val binding: EventLargeCardHolderBinding) : EventBaseHolder(binding.root) {
    companion object {
        val newInstance: (ViewGroup) -> BaseHolder = { viewGroup: ViewGroup ->
            LargeEventHolder(EventLargeCardHolderBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false))
        }
    }

    /**
     * The unchecked cast means only a LargeEventRow may be bound to this holder.
     */
    override fun bindHolder(baseRow: BaseRow) {
        (baseRow as LargeEventRow).run {
            // When the event is not in the local database the card is hidden, so a recycled view
            // does not show or act on the previous event's content.
            binding.root.visibility = View.INVISIBLE
            AttendeeRoom.instance.destinationEventDao.getEvent(eventId)?.let { event ->
                binding.root.visibility = View.VISIBLE
                // The feature flag is passed into getSignal, so the sales signal shown can change
                // with the flag's state.
                val signal = event.getSignal(featureFlagEnabled(SplitIoFeatureKey.LAUNCH_HIDE_SALES_STATUS_SIGNAL_IN_SERIES_EVENTS))
                setupVenueEvent(event, binding.eventAddress)
                binding.eventNameView.text = event.name
                binding.date.text = DestinationFormatUtils.eventDate(event)
                // With no seriesQty the label text becomes null, and its visibility is still
                // decided by showMoreLabel alone.
                binding.moreEventLabel.text = event.seriesQty?.let {
                    context.resources.getString(R.string.series_label_more_event, it)
                }
                binding.moreEventLabel.isVisible = showMoreLabel
                binding.ticketer.text = binding.root.context.resources.getString(R.string.event_details_ticketer, event.ticketsBy)
                // Inside let, this still refers to the row, so the setup methods receive the row
                // itself along with its label.
                setupShareButton(this, label, event, binding.shareButton)
                setupEventButton(this, label, affCode, analyticsClickHandler, event)
                setupSaveButton(this, label, binding.saveButton, event)

                binding.eventImageView.showColorExtractedImage(binding.imageOverlay, event.image, event.destinationId)

                // Users already holding tickets see the tickets signal instead of the sales status
                if(AttendeeRoom.instance.attendeeDao.hasAttendeesForEvent(event.destinationId)) {
                    // The ticket check overrides the computed signal entirely, because signal is
                    // applied only in the else branch.
                    binding.signalLayout.signalStatus.state = EventSalesStatus.MessageCodeSignal.TICKETS
                    binding.signalLayout.ticketSignal.binding.image.visibility = View.VISIBLE
                }else {
                    binding.signalLayout.signalStatus.state = signal
                    if(signal == EventSalesStatus.MessageCodeSignal.TICKETS_SOLD_OUT){
                        binding.signalLayout.soldOutSignal.binding.image.visibility = View.VISIBLE
                    }
                }

                DestinationProfileUtils.transitionNameCompat(binding.eventImageView, event.eventImageName)
                DestinationProfileUtils.transitionNameCompat(binding.eventNameView, event.eventName)
            }
        }
    }
}
