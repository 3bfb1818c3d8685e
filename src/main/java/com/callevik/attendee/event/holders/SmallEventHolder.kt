/*
 * Binds a compact event card whose event comes from the row or, failing that, from the local
 * database by id. It fills the date, series count, name, venue, ticketer, image and a status
 * signal. It wires the save, event and share buttons through the EventBaseHolder helpers. Row
 * flags decide whether the more-events label, share button, save button and description are shown.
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
import com.callevik.attendee.databinding.EventSmallEventHolderBinding
import com.callevik.models.common.SplitIoFeatureKey
import com.callevik.models.destination.DestinationEvent
import com.callevik.models.destination.EventSalesStatus
import com.callevik.shared.utilities.featureFlagEnabled
import com.callevik.shared.utilities.showColorExtractedImage

class SmallEventHolder(val binding: EventSmallEventHolderBinding) : EventBaseHolder(binding.root) {

    override fun bindHolder(baseRow: BaseRow) {
        // The cast throws if this holder is paired with any row type other than SmallEventRow.
        val row = baseRow as SmallEventRow
        val event: DestinationEvent? = row.event
            ?: AttendeeRoom.instance.destinationEventDao.getEvent(row.eventId)
        // The card is hidden when the event is neither on the row nor in the database, so a
        // recycled view does not show or act on its previous content.
        binding.root.visibility = if (event == null) View.INVISIBLE else View.VISIBLE
        event ?: return
        // The signal is always computed, but it is used only when the user holds no tickets for
        // the event. The feature flag's state is passed to getSignal.
        val signal = event.getSignal(featureFlagEnabled(SplitIoFeatureKey.LAUNCH_HIDE_SALES_STATUS_SIGNAL_IN_SERIES_EVENTS))
        binding.date.text = DestinationFormatUtils.eventDate(event)

        // When seriesQty is null the label text becomes null, yet its visibility still follows
        // only row.showMoreLabel.
        binding.moreEventLabel.text = event.seriesQty?.let {context.resources.getString(R.string.series_label_more_event, it)}
        binding.moreEventLabel.isVisible = row.showMoreLabel

        binding.eventNameView.text = event.name
        setupVenueEvent(event, binding.eventAddress)
        binding.ticketer.text = binding.root.context.resources.getString(R.string.event_details_ticketer, event.ticketsBy)
        // The save button is set up even when row.showSaveButton is false; it is only hidden
        // further down.
        setupSaveButton(row, row.label, binding.saveButton, event)
        setupEventButton(row, row.label, row.affCode, row.analyticsClickHandler, event)
        // Visibility is set on every bind, so a recycled holder does not keep the previous row's
        // share state.
        binding.shareButton.isVisible = row.showShareButton
        if (row.showShareButton) {
            setupShareButton(row, row.label, event, binding.shareButton)
        }
        binding.saveButton.isVisible = row.showSaveButton
        binding.eventImageView.showColorExtractedImage(binding.imageOverlay, event.image, event.destinationId)
        // The date line is hidden for events without a start, although its text was set earlier
        // regardless.
        binding.date.isVisible = event.start != null
        // Events the user already holds tickets for show the tickets signal instead of the sales status
        if (AttendeeRoom.instance.attendeeDao.hasAttendeesForEvent(event.destinationId)) {
            binding.signalLayout.signalStatus.setState(EventSalesStatus.MessageCodeSignal.TICKETS)
        } else {
            binding.signalLayout.signalStatus.setState(signal)
        }
        DestinationProfileUtils.transitionNameCompat(binding.eventImageView, event.eventImageName)
        DestinationProfileUtils.transitionNameCompat(binding.eventNameView, event.eventName)
        // The description is shown only when the row supplies a customDescription.
        row.customDescription?.let {
            binding.description.isVisible = true
            binding.description.text = it
        } ?: run { binding.description.isVisible = false }
    }

    companion object {
        val newInstance: (ViewGroup) -> BaseHolder = { parent ->
            SmallEventHolder(
                EventSmallEventHolderBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }
    }
}
