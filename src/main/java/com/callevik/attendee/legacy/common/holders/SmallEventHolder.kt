package com.callevik.attendee.legacy.common.holders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.callevik.attendee.R
import com.callevik.attendee.databinding.EventSmallEventHolderBinding
import com.callevik.attendee.legacy.common.adapters.BaseHolder
import com.callevik.attendee.legacy.common.adapters.BaseRow
import com.callevik.attendee.legacy.common.utilities.DestinationFormatUtils
import com.callevik.attendee.legacy.common.utilities.DestinationProfileUtils
import com.callevik.attendee.legacy.database.AttendeeRoom
import com.callevik.legacy.models.common.SplitIoFeatureKey
import com.callevik.legacy.models.destination.EventSalesStatus
import com.callevik.shared.utilities.featureFlagEnabled
import com.callevik.shared.utilities.showColorExtractedImage

class SmallEventHolder(private val binding: EventSmallEventHolderBinding) : EventBaseHolder(binding.root) {
    companion object {
        val newInstance: (ViewGroup) -> BaseHolder
            get() = { parent: ViewGroup ->
                val binding = EventSmallEventHolderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                SmallEventHolder(binding)
            }
    }

    override fun bindHolder(baseRow: BaseRow) {
        baseRow as SmallEventRow

        // A preloaded event on the row wins. Otherwise the event is looked up by eventId in the
        // local database. If neither yields an event, the card is hidden and binding stops here,
        // so a recycled view does not show or act on what it showed before.
        binding.root.visibility = View.INVISIBLE
        val event = baseRow.event
            ?: AttendeeRoom.instance.destinationEventDao.getEvent(baseRow.eventId)
            ?: return
        binding.root.visibility = View.VISIBLE

        // The flag is read on every bind, so a change in its value shows up the next time the row
        // is rebound.
        val eventSalesStatus: EventSalesStatus.MessageCodeSignal? = event.getSignal(
            hideSignalFeatureFlag = featureFlagEnabled(SplitIoFeatureKey.LAUNCH_HIDE_SALES_STATUS_SIGNAL_IN_SERIES_EVENTS)
        )

        with(binding) {
            date.text = DestinationFormatUtils.eventDate(event)
            // A null seriesQty sets the label text to null, but visibility below depends only on
            // showMoreLabel.
            moreEventLabel.text = event.getSeriesQty()?.let { context.resources.getString(R.string.series_label_more_event, it.toInt()) }
            moreEventLabel.visibility = if (baseRow.showMoreLabel) View.VISIBLE else View.GONE
            eventNameView.text = event.name
            setupVenueEvent(event, eventAddress)
            ticketer.text = root.context.resources.getString(R.string.event_details_ticketer, event.ticketsBy)
            setupSaveButton(baseRow, saveButton, event)
            setupEventButton(baseRow, baseRow.label, baseRow.onClickHandler, event)
            saveButton.visibility = if (baseRow.showSaveButton) View.VISIBLE else View.GONE
            eventImageView.showColorExtractedImage(imageOverlay, event.image, event.destinationId)

            // Events without a start time hide the date line instead of showing whatever eventDate
            // produced.
            date.visibility = if (event.getStart() == null) View.GONE else View.VISIBLE

            // Owning tickets takes priority: the TICKETS signal replaces the sales status computed
            // above.
            if (AttendeeRoom.instance.attendeeDao.hasAttendeesForEvent(event.destinationId)) {
                // User has tickets for this event, so we show the "tickets" signal
                signalLayout.signalStatus.state = EventSalesStatus.MessageCodeSignal.TICKETS
            } else {
                // Otherwise show the sales status signal, which depends on the
                // LAUNCH_HIDE_SALES_STATUS_SIGNAL_IN_SERIES_EVENTS flag
                signalLayout.signalStatus.state = eventSalesStatus
            }

            // Setting the shared element transition names
            DestinationProfileUtils.transitionNameCompat(eventImageView, event.getEventImageName())
            DestinationProfileUtils.transitionNameCompat(eventNameView, event.getEventName())

            // The description view is shown only when the row supplies a customDescription.
            baseRow.customDescription?.let {
                description.visibility = View.VISIBLE
                description.text = it
            } ?: run { description.visibility = View.GONE }
        }
    }
}
