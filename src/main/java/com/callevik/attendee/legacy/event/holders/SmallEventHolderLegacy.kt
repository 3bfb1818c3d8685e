/*
 * Binds a small event card from a SmallEventRow, using the row's event or a stored one looked up
 * by id. Most of the work happens in one pass of bindHolder, which fills the header, sets up the
 * save, event-click and optional share buttons through helpers inherited from EventBaseHolder, and
 * loads the colour-extracted image. It then picks the availability signal, sets the transition
 * names and shows or hides the description. Any view that may be hidden is set to visible or gone
 * on every bind, so a reused holder drops the previous row's state. The companion exposes a
 * factory that inflates the layout.
 */
package com.callevik.attendee.legacy.event.holders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.callevik.attendee.R
import com.callevik.attendee.databinding.EventSmallEventHolderLegacyBinding
import com.callevik.attendee.legacy.common.adapters.BaseHolder
import com.callevik.attendee.legacy.common.adapters.BaseRow
import com.callevik.attendee.legacy.common.utilities.DestinationFormatUtils
import com.callevik.attendee.legacy.common.utilities.DestinationProfileUtils
import com.callevik.attendee.legacy.database.AttendeeRoom
import com.callevik.legacy.models.common.SplitIoFeatureKey
import com.callevik.legacy.models.destination.DestinationEvent
import com.callevik.legacy.models.destination.EventSalesStatus
import com.callevik.shared.utilities.featureFlagEnabled
import com.callevik.shared.utilities.showColorExtractedImage
import kotlin.math.roundToInt

class SmallEventHolderLegacy(private val binding: EventSmallEventHolderLegacyBinding) :
    EventBaseHolder(binding.root) {

    /**
     * The cast throws ClassCastException if the adapter passes any row other than a SmallEventRow.
     */
    override fun bindHolder(baseRow: BaseRow) {
        (baseRow as SmallEventRow).apply {
            // Falls back to the stored event when the row carries none; if neither exists, the
            // card is hidden and left unbound.
            binding.root.visibility = View.INVISIBLE
            val eventDetails = event ?: AttendeeRoom.instance.destinationEventDao.getEvent(eventId)
                ?: return
            binding.root.visibility = View.VISIBLE

            // Computed for every bind but used only when the local database has no attendees for
            // this event; the flag decides whether low or high availability is hidden.
            val salesStatus = eventDetails.getSignal(
                hideLowOrHighAvailability = featureFlagEnabled(
                    SplitIoFeatureKey.LAUNCH_HIDE_SALES_STATUS_SIGNAL_IN_SERIES_EVENTS
                )
            )

            setupHeader(this, eventDetails)
            setupSaveButton(this, binding.saveButton, eventDetails)
            setupEventButton(this, label, onClickHandler, eventDetails)

            // Visibility is reset on each bind, and the share action is wired only when the button
            // is shown.
            binding.shareButton.apply {
                visibility = if (showShareButton) View.VISIBLE else View.GONE
            }

            if (showShareButton) {
                setupShareButton(this, label, eventDetails, binding.shareButton)
            }

            binding.saveButton.apply {
                visibility = if (showSaveButton) View.VISIBLE else View.GONE
            }

            // Converts 100 dp to pixels: at a density of 2.75 this gives 275 px, which is passed
            // as both size arguments.
            val margin =
                (100 * binding.imageOverlay.resources.displayMetrics.density).roundToInt()

            binding.eventImageView.showColorExtractedImage(
                binding.imageOverlay,
                eventDetails.image,
                eventDetails.destinationId,
                margin,
                margin
            )

            // The date text is set in setupHeader; the view is hidden when the event has no start.
            binding.date.visibility = if (eventDetails.start != null) {
                View.VISIBLE
            } else {
                View.GONE
            }

            // Stored attendee records for this event override the computed sales signal with the
            // TICKETS state.
            if (AttendeeRoom.instance.attendeeDao.hasAttendeesForEvent(eventDetails.destinationId)) {
                binding.signalLayout.signalStatus.setState(EventSalesStatus.MessageCodeSignal.TICKETS)
            } else {
                binding.signalLayout.signalStatus.setState(salesStatus)
            }

            // Gives the image and name views transition names from the event, so shared-element
            // transitions can match them.
            DestinationProfileUtils.transitionNameCompat(
                binding.eventImageView,
                eventDetails.eventImageName
            )
            DestinationProfileUtils.transitionNameCompat(
                binding.eventNameView,
                eventDetails.eventName
            )

            // The description is shown only when the row supplies a customDescription.
            customDescription?.let {
                binding.description.apply {
                    visibility = View.VISIBLE
                    text = customDescription
                }
            } ?: run { binding.description.visibility = View.GONE }
        }
    }

    /**
     * Fills the date, series label, event name, venue and ticketer text from the resolved event.
     */
    private fun setupHeader(smallEventRow: SmallEventRow, eventDetails: DestinationEvent) {
        binding.date.text = DestinationFormatUtils.eventDate(eventDetails)
        binding.moreEventLabel.apply {
            // With no series quantity the label text is null; the label's visibility follows the
            // row's showMoreLabel flag regardless.
            text = eventDetails.seriesQty?.let {
                this@SmallEventHolderLegacy.context.resources.getString(R.string.series_label_more_event, it.toInt())
            }
            visibility = if (smallEventRow.showMoreLabel) View.VISIBLE else View.GONE
        }
        binding.eventNameView.text = eventDetails.name
        setupVenueEvent(eventDetails, binding.eventAddress)

        binding.ticketer.text = binding.root.context.resources.getString(
            R.string.event_details_ticketer, eventDetails.ticketsBy
        )
    }

    companion object {
        /**
         * Inflates with attachToParent false, leaving the parent to attach the holder's view
         * itself.
         */
        val newInstance: (parentView: ViewGroup) -> BaseHolder = {
            val layoutInflater = LayoutInflater.from(it.context)
            val binding = EventSmallEventHolderLegacyBinding.inflate(layoutInflater, it, false)
            SmallEventHolderLegacy(binding)
        }
    }
}
