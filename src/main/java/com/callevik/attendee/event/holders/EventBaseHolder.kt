/*
 * Binds the interactive parts of an event row: sharing, opening details, toggling saved state and
 * showing the venue line. The click handlers log an analytics event under the row's category and a
 * caller-given label before acting. Saved state comes from the AttendeeRoom saveStateDao at bind
 * time and again after each tap.
 */
package com.callevik.attendee.event.holders

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.callevik.attendee.R
import com.callevik.attendee.activities.InnerMainActivity
import com.callevik.attendee.common.adapters.BaseHolder
import com.callevik.attendee.common.utilities.AffiliateCode
import com.callevik.attendee.common.utilities.EventShareUtils
import com.callevik.attendee.database.AttendeeRoom
import com.callevik.attendee.event.EventDetailsFragmentFactory
import com.callevik.common.analytics.GAAction
import com.callevik.common.utilities.nullIfNullOrEmpty
import com.callevik.common.utilities.runOnUI
import com.callevik.models.destination.DestinationEvent
import com.callevik.shared.activities.SimpleWrapperActivity
import com.callevik.shared.utilities.Analytics
import com.callevik.shared.utilities.AnalyticsInterface

abstract class EventBaseHolder(view: View) : BaseHolder(view) {

    fun setupShareButton(
            row: EventBaseRow,
            label: String,
            event: DestinationEvent,
            shareButton: View
    ) {
        val analytics: AnalyticsInterface = Analytics
        // Each tap logs a SHARE action with the event's publicObjectId, then hands the event to
        // EventShareUtils.
        shareButton.setOnClickListener {
            analytics.logGAEvent(
                    view.context,
                    row.category,
                    GAAction.SHARE,
                    label,
                    event.publicObjectId
            )
            EventShareUtils.shareEvent(SimpleWrapperActivity.from(view.context), event)
        }
    }

    fun setupEventButton(
            row: EventBaseRow,
            label: String,
            affCode: AffiliateCode,
            analyticsClickHandler: (() -> Unit)?,
            event: DestinationEvent
    ) {
        view.setOnClickListener { view ->
            val analytics: AnalyticsInterface = Analytics
            // Logging, the optional analyticsClickHandler and navigation all run inside this
            // runOnUI block given 50L.
            runOnUI(50L) {
                // Online events get a prefix, so label "Featured" is logged as "Online: Featured".
                val actualLabel = if (event.isOnlineEvent) "Online: $label" else label
                analytics.logGAEvent(
                    view.context,
                    row.category,
                    GAAction.VIEW_EVENT,
                    actualLabel,
                    event.publicObjectId
                )

                analyticsClickHandler?.invoke()

                // The row's event image is registered as a shared element for the details entry
                // transition.
                EventDetailsFragmentFactory.screenBuilder(event, affCode)
                    .setEntryTransition(R.transition.event_details_transition)
                    .addSharedElement(view.findViewById(R.id.event_image_view))
                    .open(view.context)
            }
        }
    }

    fun setupSaveButton(
            row: EventBaseRow,
            label: String,
            image: ImageView,
            event: DestinationEvent
    ) {
        // The DAO is queried here and again below, setting both the selected state and the spoken
        // description.
        image.isSelected = AttendeeRoom.instance.saveStateDao.isSaved(event)

        image.contentDescription = if (AttendeeRoom.instance.saveStateDao.isSaved(event)) {
            image.context.resources.getString(R.string.event_details_remove_save_content_description)
        } else {
            image.context.resources.getString(R.string.event_details_save_content_description)
        }

        // The tap sends the inverted selection to onSaveTapped, then sets the icon from a fresh
        // DAO read instead of flipping it.
        image.setOnClickListener { view ->
            InnerMainActivity.MainActivity.fromContext(view.context)
                    .onSaveTapped(event, row.category, label, !view.isSelected)
            view.isSelected = AttendeeRoom.instance.saveStateDao.isSaved(event)
        }
    }

    fun setupVenueEvent(
            event: DestinationEvent,
            address: TextView,
    ) {
        val venue = event.venue
        // A null venue leaves the address view untouched, keeping its earlier text and visibility.
        if (venue != null) {
            // A non-empty name is preferred; a null or empty name falls back to displayAddress.
            address.text = venue.name.nullIfNullOrEmpty()
                    ?: venue.displayAddress
            // Hide the view when there is neither a name nor an address
            if (venue.name.isNullOrEmpty() && venue.displayAddress.isNullOrEmpty()) {
                address.visibility = View.GONE
            } else {
                address.visibility = View.VISIBLE
            }
        }
    }
}
