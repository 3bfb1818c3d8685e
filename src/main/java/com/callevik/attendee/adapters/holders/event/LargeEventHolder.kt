/*
 * Binds the large event card from a LargeEventRow and follows the same path as
 * FeedMiniEventHolder. Each bind reads the event from the database DAO by the row's id and fills
 * the venue, name and date text. The row's label, affiliate code and click handler then go to the
 * share, event and save setup calls. This card also adds a ticketer line and passes that view to
 * bindFriends. newInstance is the factory LargeEventRow gives its base, which pairs the two types.
 */
package com.callevik.attendee.adapters.holders.event

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.callevik.attendee.R
import com.callevik.attendee.adapters.BaseHolder
import com.callevik.attendee.adapters.BaseRow
import com.callevik.attendee.database.AttendeeRoom
import com.callevik.attendee.databinding.LargeEventRowBinding
import com.callevik.attendee.utilities.DestinationFormatUtils
import com.callevik.attendee.utilities.DestinationProfileUtils
import com.callevik.common.utilities.nullIfNullOrEmpty
import com.callevik.shared.utilities.showColorExtractedImage

class LargeEventHolder(val binding: LargeEventRowBinding) : EventBaseHolder(binding.root) {

    override fun bindHolder(baseRow: BaseRow) {
        // The cast throws for any other row type; LargeEventRow supplies newInstance as its holder
        // factory, which keeps them paired.
        val row = baseRow as LargeEventRow
        val event = AttendeeRoom.instance.destinationEventDao.getEvent(row.eventId)

        // If the event is not stored yet the card is hidden, so a recycled view does not show or
        // act on its old content.
        binding.root.visibility = if (event == null) View.INVISIBLE else View.VISIBLE
        event?.let { //don't draw if we don't have the event yet

            // A null venue leaves the address view as the previous bind set it; otherwise a
            // non-empty venue name is preferred over the display address.
            event.venue?.let { venue ->
                binding.eventAddress.text = venue.name.nullIfNullOrEmpty() ?: venue.displayAddress
                // Hidden only when both venue name and display address are empty; shown
                // otherwise.
                if (venue.name.isNullOrEmpty() && venue.displayAddress.isNullOrEmpty()) {
                    binding.eventAddress.visibility = View.GONE
                } else {
                    binding.eventAddress.visibility = View.VISIBLE
                }
            }

            binding.eventNameView.text = event.name
            binding.date.text = DestinationFormatUtils.smallCardDate(binding.root.context, event)
            // event.ticketsBy is inserted into the event_details_ticketer format string, taken
            // from the current context's resources.
            binding.ticketer.text = binding.root.context.resources.getString(R.string.event_details_ticketer, event.ticketsBy)

            row as EventBaseRow

            setupShareButton(row, row.label, event, binding.shareButton)
            setupEventButton(row, row.label, row.affCode, row.analyticsClickHandler, event)
            setupSaveButton(row, row.label, binding.saveButton, event)
            // Here the ticketer view and false go to bindFriends, where the mini card passes null
            // and true.
            bindFriends(event, binding.friends, binding.ticketer, false)

            binding.eventImageView.showColorExtractedImage(binding.imageOverlay, event.image,
                    event.destinationId)

            // Set on every bind so recycled views carry names from the current event, not the
            // previous one.
            DestinationProfileUtils.transitionNameCompat(binding.eventImageView, event.eventImageName)
            DestinationProfileUtils.transitionNameCompat(binding.eventNameView, event.eventName)
        }
    }

    companion object {
        val newInstance: (ViewGroup) -> BaseHolder
            get() {
                return { parent ->
                    val binding = LargeEventRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                    LargeEventHolder(binding)
                }
            }
    }
}
