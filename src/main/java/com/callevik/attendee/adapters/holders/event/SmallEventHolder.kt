/*
 * Binds one compact event card in a list by looking up the row's event id in the local database on
 * each bind and filling the card from the stored event. The companion factory builds holders from
 * a parent view, and `bindHolder` reads its flags, label and affiliate code from a
 * `SmallEventRow`. The save, event, share and friends wiring goes to `EventBaseHolder` helpers.
 */
package com.callevik.attendee.adapters.holders.event

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.callevik.attendee.R
import com.callevik.attendee.adapters.BaseHolder
import com.callevik.attendee.adapters.BaseRow
import com.callevik.attendee.database.AttendeeRoom
import com.callevik.attendee.databinding.SmallEventRowBinding
import com.callevik.attendee.utilities.DestinationFormatUtils
import com.callevik.attendee.utilities.DestinationProfileUtils
import com.callevik.common.utilities.nullIfNullOrEmpty
import com.callevik.models.destination.EventSalesStatus
import com.callevik.shared.utilities.showColorExtractedImage

class SmallEventHolder(val binding: SmallEventRowBinding) :
    EventBaseHolder(binding.root) {

    companion object {
        /**
         * Inflates with attachToRoot set to false, because the list attaches the row view itself.
         */
        val newInstance: (ViewGroup) -> BaseHolder = { parent: ViewGroup ->
            val binding = SmallEventRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            SmallEventHolder(
                binding
            )
        }
    }

    override fun bindHolder(baseRow: BaseRow) {
        // Any row type other than `SmallEventRow` makes this cast throw a ClassCastException.
        val row = baseRow as SmallEventRow

        // When the event is not in the local database the card is hidden, so a recycled view does
        // not show or act on what a previously bound row left in it.
        binding.root.visibility = View.INVISIBLE
        // The lookup runs synchronously on every bind, and a null result leaves the card invisible
        // with nothing else reset.
        AttendeeRoom.instance.destinationEventDao.getEvent(row.eventId)?.let { event ->
            binding.root.visibility = View.VISIBLE
            binding.eventDateView.text = DestinationFormatUtils.smallCardDate(binding.root.context, event)
            binding.eventNameView.text = event.name
            event.venue?.let { venue ->
                binding.eventVenueView.text = venue.name.nullIfNullOrEmpty() ?: venue.displayAddress
                // Hidden only when both name and address are empty, and shown again otherwise.
                binding.eventVenueView.isVisible = !(venue.name.isNullOrEmpty() && venue.displayAddress.isNullOrEmpty())
            }
            binding.ticketer.text = binding.root.context.resources.getString(R.string.event_details_ticketer, event.ticketsBy)
            setupSaveButton(row, row.label, binding.save, event)
            setupEventButton(row, row.label, row.affCode, row.analyticsClickHandler, event)

            binding.shareButton.isVisible = row.showShareButton
            // The share button is set up only when shown, so hidden cards get no share handler.
            if (row.showShareButton) {
                setupShareButton(row, row.label, event, binding.shareButton)
            }

            binding.save.isVisible = row.showSaveButton

            binding.eventImageView.showColorExtractedImage(binding.imageOverlay, event.image, event.destinationId)

            // Cards for events without a start time hide the date line.
            binding.eventDateView.isVisible = event.start != null

            bindFriends(event, binding.friends, null, false)
            // If attendees exist for this event, a postponed or cancelled status shows the warning
            // and any other status shows the tickets overlay, so exactly one of the two is
            // visible.
            if(AttendeeRoom.instance.attendeeDao.hasAttendeesForEvent(row.eventId)) {
                binding.ticketsWarning.isVisible = event.salesStatus?.messageCode == EventSalesStatus.MessageCode.EVENT_POSTPONED
                        || event.salesStatus?.messageCode == EventSalesStatus.MessageCode.EVENT_CANCELLED
                binding.ticketsOverlay.isVisible = binding.ticketsWarning.isVisible != true
            } else {
                // Both are cleared so a recycled view keeps no ticket state from an earlier row.
                binding.ticketsWarning.isVisible = false
                binding.ticketsOverlay.isVisible = false
            }
            // set transition names for shared element transitions
            DestinationProfileUtils.transitionNameCompat(binding.eventImageView, event.eventImageName)
            DestinationProfileUtils.transitionNameCompat(binding.eventNameView, event.eventName)
        }
    }
}
