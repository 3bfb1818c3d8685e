/*
 * Binds a mini event card from a row that holds only an event id. bindHolder looks the event up in
 * the local database and hides the card when it is missing. When the event is found, bindEvent
 * fills in text, buttons, image, sales signal, transition names and the promoted tag. The shown
 * sales signal depends on a feature flag and on whether attendees are stored for the event.
 */
package com.callevik.attendee.legacy.common.holders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.callevik.attendee.R
import com.callevik.attendee.databinding.EventMiniCardHolderBinding
import com.callevik.attendee.legacy.common.adapters.BaseHolder
import com.callevik.attendee.legacy.common.adapters.BaseRow
import com.callevik.attendee.legacy.common.utilities.DestinationFormatUtils
import com.callevik.attendee.legacy.common.utilities.DestinationProfileUtils.transitionNameCompat
import com.callevik.attendee.legacy.database.AttendeeRoom
import com.callevik.legacy.models.common.SplitIoFeatureKey
import com.callevik.legacy.models.destination.DestinationEvent
import com.callevik.legacy.models.destination.EventSalesStatus
import com.callevik.shared.utilities.featureFlagEnabled
import com.callevik.shared.utilities.showColorExtractedImage
import kotlin.math.roundToInt

class MiniEventHolder(
    private val binding: EventMiniCardHolderBinding,
) : EventBaseHolder(binding.root) {
    override fun bindHolder(baseRow: BaseRow) {
        baseRow as FeedMiniEventRow

        // If the event is not cached, the card is hidden, so the recycled view does not show or
        // act on whatever it showed before.
        val event = AttendeeRoom.instance.destinationEventDao.getEvent(baseRow.eventId)
        binding.root.visibility = if (event == null) View.INVISIBLE else View.VISIBLE
        event?.let {
            bindEvent(it, baseRow)
        }
    }

    private fun bindEvent(
        event: DestinationEvent,
        row: FeedMiniEventRow,
    ) {
        // The flag is read on each bind, so a flag change affects cards bound afterwards;
        // getSignal uses it to choose the sales signal.
        val hidePostSalesSignal = featureFlagEnabled(SplitIoFeatureKey.LAUNCH_HIDE_SALES_STATUS_SIGNAL_IN_SERIES_EVENTS)
        val signal = event.getSignal(hidePostSalesSignal)
        with(binding) {
            eventNameView.text = event.name
            date.text = DestinationFormatUtils.eventDate(event)
            // A null seriesQty sets null text, which clears a series label left on a recycled
            // card; a value of 4 formats the string with "4".
            moreEventLabel.text = event.seriesQty?.let {
                context.resources.getString(R.string.series_label_more_event, it.toString())
            }
            setupVenueEvent(event, eventAddress)
            val value = row.label.value
            setupShareButton(row, value, event, shareButton)
            // The lambda captures this bind's event and rank, so the handler receives the values
            // of the row currently shown.
            setupEventButton(row, row.label.value, { row.onClickHandler(event, row.rank) }, event)
            setupSaveButton(row, saveButton, event)

            // Image
            val width = (binding.eventImageView.resources.displayMetrics.density * 240).roundToInt()
            val height = (binding.eventImageView.resources.displayMetrics.density * 120).roundToInt()

            eventImageView.showColorExtractedImage(
                imageOverlay,
                url = event.image,
                eventId = event.destinationId,
                width = width,
                height = height,
            )
            // Stored attendees for the event replace the computed sales signal with TICKETS,
            // whatever the event's sale status.
            if (AttendeeRoom.instance.attendeeDao.hasAttendeesForEvent(event.destinationId)) {
                binding.signalLayout.signalStatus.state = EventSalesStatus.MessageCodeSignal.TICKETS
                binding.signalLayout.ticketSignal.binding.image.visibility = View.VISIBLE
            } else {
                binding.signalLayout.signalStatus.state = signal
                if (signal == EventSalesStatus.MessageCodeSignal.TICKETS_SOLD_OUT) {
                    binding.signalLayout.soldOutSignal.binding.image.visibility = View.VISIBLE
                }
            }
            // Animations
            eventImageView.transitionNameCompat(event.eventImageName)
            binding.eventNameView.transitionNameCompat(event.eventName)

            // Visibility is set in both branches because a recycled card may still show the tag
            // from an earlier promoted row.
            if (row.promoted) {
                promotedTag.visibility = View.VISIBLE
                promotedTag.setContent {
                    PromotedTag()
                }
            } else {
                promotedTag.visibility = View.GONE
            }
        }
    }

    companion object {
        val newInstance: (ViewGroup) -> BaseHolder = { parent ->
            MiniEventHolder(
                EventMiniCardHolderBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false,
                ),
            )
        }
    }
}
