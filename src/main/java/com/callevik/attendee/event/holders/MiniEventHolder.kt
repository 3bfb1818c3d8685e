/*
 * Binds a FeedMiniEventRow to a compact event card using the same flow as LargeEventHolder: the
 * event is read by id from the local Room database, and its name, date, series label, venue, image
 * and sales signal fill the card. Unlike the large card, it has no ticketer line and does not
 * toggle the series label's visibility. Button setup receives the GALabel's value string.
 */
package com.callevik.attendee.event.holders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.callevik.attendee.R
import com.callevik.attendee.common.adapters.BaseHolder
import com.callevik.attendee.common.adapters.BaseRow
import com.callevik.attendee.common.utilities.DestinationFormatUtils
import com.callevik.attendee.common.utilities.DestinationProfileUtils
import com.callevik.attendee.database.AttendeeRoom
import com.callevik.attendee.databinding.EventMiniCardHolderBinding
import com.callevik.models.common.SplitIoFeatureKey
import com.callevik.models.destination.EventSalesStatus
import com.callevik.shared.utilities.featureFlagEnabled
import com.callevik.shared.utilities.showColorExtractedImage

class MiniEventHolder(val binding: EventMiniCardHolderBinding) : EventBaseHolder(binding.root) {
    companion object {
        val newInstance: (ViewGroup) -> BaseHolder = { viewGroup: ViewGroup ->
            MiniEventHolder(EventMiniCardHolderBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false))
        }
    }

    /**
     * Only a FeedMiniEventRow may be bound here, because other row types fail the cast.
     */
    override fun bindHolder(baseRow: BaseRow) {
        (baseRow as FeedMiniEventRow).run {
            // A missing event hides the card, so a recycled view does not show or act on whatever
            // it was last bound to.
            binding.root.visibility = View.INVISIBLE
            AttendeeRoom.instance.destinationEventDao.getEvent(eventId)?.let { event ->
                binding.root.visibility = View.VISIBLE
                // The signal depends on the feature flag, but it is discarded when the user holds
                // tickets for the event.
                val signal = event.getSignal(featureFlagEnabled(SplitIoFeatureKey.LAUNCH_HIDE_SALES_STATUS_SIGNAL_IN_SERIES_EVENTS))
                binding.eventNameView.text = event.name
                binding.date.text = DestinationFormatUtils.eventDate(event)
                // Null when seriesQty is absent, which leaves the label empty.
                binding.moreEventLabel.text = event.seriesQty?.let {
                    context.resources.getString(R.string.series_label_more_event, it)
                }
                setupVenueEvent(event, binding.eventAddress)
                // Here this is the row, since let runs inside the row's run block.
                setupShareButton(this, label.value, event, binding.shareButton)
                setupEventButton(this, label.value, affCode, analyticsClickHandler, event)
                setupSaveButton(this, label.value, binding.saveButton, event)
                binding.eventImageView.showColorExtractedImage(binding.imageOverlay, event.image, event.destinationId)

                // Users already holding tickets see the tickets signal instead of the sales status
                if(AttendeeRoom.instance.attendeeDao.hasAttendeesForEvent(event.destinationId)) {
                    binding.signalLayout.signalStatus.state = EventSalesStatus.MessageCodeSignal.TICKETS
                    binding.signalLayout.ticketSignal.binding.image.visibility = View.VISIBLE
                }else {
                    binding.signalLayout.signalStatus.state = signal
                    // Only the sold-out status turns on the sold-out image; other statuses change
                    // only signalStatus.
                    if(signal == EventSalesStatus.MessageCodeSignal.TICKETS_SOLD_OUT){
                        binding.signalLayout.soldOutSignal.binding.image.visibility = View.VISIBLE
                    }
                }

                // Transition names come from the event's own fields, so each card's image and name
                // views get names tied to that event.
                DestinationProfileUtils.transitionNameCompat(binding.eventImageView, event.eventImageName)
                DestinationProfileUtils.transitionNameCompat(binding.eventNameView, event.eventName)
            }
        }
    }
}
