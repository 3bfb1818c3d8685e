/*
 * Binds a compact event card from a FeedMiniEventRow. The row holds only an event id, label,
 * affiliate code and click handler. Each bind reads the event from the database DAO, fills the
 * name, date and venue text, and passes the row's fields to the share, event, save and friends
 * setup calls. newInstance is the factory that FeedMiniEventRow gives its base, and that is how
 * this holder gets paired with that row type.
 */
package com.callevik.attendee.adapters.holders.event

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.callevik.attendee.adapters.BaseHolder
import com.callevik.attendee.adapters.BaseRow
import com.callevik.attendee.database.AttendeeRoom
import com.callevik.attendee.databinding.EventMiniCardBinding
import com.callevik.attendee.utilities.DestinationFormatUtils
import com.callevik.attendee.utilities.DestinationProfileUtils
import com.callevik.common.utilities.nullIfNullOrEmpty
import com.callevik.shared.utilities.showColorExtractedImage

class FeedMiniEventHolder(val binding: EventMiniCardBinding) : EventBaseHolder(binding.root) {

    override fun bindHolder(baseRow: BaseRow) {
        // The cast throws for any other row type; the pairing holds because FeedMiniEventRow
        // builds its holders through newInstance below.
        val row = baseRow as FeedMiniEventRow
        // The event is looked up by id on every bind; the result is null when no stored event has
        // that id.
        val event = AttendeeRoom.instance.destinationEventDao.getEvent(row.eventId)

        // A missing event hides the card, so a recycled holder does not show or act on whatever
        // it last displayed.
        binding.root.visibility = if (event == null) View.INVISIBLE else View.VISIBLE
        event?.let { //don't draw if we don't have the event yet

            binding.eventNameView.text = event.name
            binding.date.text = DestinationFormatUtils.smallCardDate(binding.root.context, event)

            // With no venue, the address view keeps the text and visibility from its previous
            // bind; otherwise a non-empty venue name is shown ahead of the display address.
            event.venue?.let { venue ->

                binding.eventAddress.text = venue.name.nullIfNullOrEmpty() ?: venue.displayAddress
                // The address is hidden only when both name and display address are empty; shown
                // otherwise.
                if (venue.name.isNullOrEmpty() && venue.displayAddress.isNullOrEmpty()) {
                    binding.eventAddress.visibility = View.GONE
                } else {
                    binding.eventAddress.visibility = View.VISIBLE
                }
            }
            row as EventBaseRow
            setupShareButton(row, row.label, event, binding.shareButton)
            setupEventButton(row, row.label, row.affCode, row.analyticsClickHandler, event)
            setupSaveButton(row, row.label, binding.saveButton, event)
            // Unlike LargeEventHolder, this passes no ticketer view and true as the last argument.
            bindFriends(event, binding.friends, null, true)

            binding.eventImageView.showColorExtractedImage(binding.imageOverlay, event.image,
                    event.destinationId)

            DestinationProfileUtils.transitionNameCompat(binding.eventImageView, event.eventImageName)
            DestinationProfileUtils.transitionNameCompat(binding.eventNameView, event.eventName)
        }
    }

    companion object {
        val newInstance: (ViewGroup) -> BaseHolder
            get() {
                // Each access returns a new lambda; inflating with attachToRoot false lets the
                // parent supply layout params without adding the view to it.
                return { parent ->
                    val binding = EventMiniCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                    FeedMiniEventHolder(binding)
                }
            }
    }
}
