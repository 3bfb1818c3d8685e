/*
 * Fills one ticket page's binding from an attendee and its event, covering position, attendee,
 * date, venue, descriptions, the organizer's follow button and the refund policy. Each optional
 * block is shown or hidden by whether its source value is present, while its text is set either
 * way.
 */
package com.callevik.attendee.legacy.ticket

import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.callevik.attendee.R
import com.callevik.attendee.databinding.TicketDetailsBarcodesFragmentBinding
import com.callevik.attendee.legacy.common.utilities.DestinationFormatUtils
import com.callevik.legacy.common.analytics.AnalyticsCategory
import com.callevik.legacy.common.analytics.AnalyticsLabel
import com.callevik.legacy.common.utilities.nullIfNullOrEmpty
import com.callevik.legacy.models.common.RefundPolicyType
import com.callevik.legacy.models.attendee.DestinationAttendee
import com.callevik.legacy.models.destination.DestinationEvent
import com.callevik.shared.sync.UserProfileSync
import java.util.Locale

fun TicketDetailsBarcodesFragmentBinding.setup(
    attendee: DestinationAttendee,
    event: DestinationEvent,
    index: Int,
    total: Int,
    lifecycleOwner: LifecycleOwner
) {
    // Returns before binding anything when the root view has no context, since the strings, date
    // formatting and profile lookup below all need it.
    if (root.context == null) {
        return
    }

    // The zero-based index is shifted for display, so index 0 of 3 tickets passes 1 and 3 to the
    // format string.
    ticketIndex.text = root.context.getString(R.string.ticket_details_barcode_index, index + 1, total)

    /* Setup ticket information */
    attendeeName.text = attendee.displayName
    ticketClassName.text = attendee.ticketClassName
    // The assigned unit row appears only when nullIfNullOrEmpty keeps the value, but its text is
    // still set from the raw field.
    attendeeAssignedUnit.visibility = if (attendee.assignedUnit?.nullIfNullOrEmpty() != null) View.VISIBLE else View.GONE
    attendeeAssignedUnit.text = attendee.assignedUnit

    /* Setup event information */
    eventName.text = event.name
    dateWrapper.visibility = if (!event.hideStartDate) View.VISIBLE else View.GONE
    ticketDetailsDate.text = DestinationFormatUtils.ticketDetailsDate(root.context.resources, Locale.getDefault(), event)
    locationWrapper.visibility = if (event.venue == null) View.GONE else View.VISIBLE
    venueAddress.text = event.venue?.displayAddress
    orderNumber.text = attendee.orderId

    /* Setup ticket and event information */
    ticketDescriptionTitle.visibility = if (attendee.ticketClassDescription?.nullIfNullOrEmpty() == null) View.GONE else View.VISIBLE
    ticketDescriptionText.visibility = if (attendee.ticketClassDescription?.nullIfNullOrEmpty() == null) View.GONE else View.VISIBLE
    ticketDescriptionText.text = attendee.ticketClassDescription
    eventSummaryTitle.visibility = if (event.summary?.nullIfNullOrEmpty() == null) View.GONE else View.VISIBLE
    eventSummary.visibility = if (event.summary?.nullIfNullOrEmpty() == null) View.GONE else View.VISIBLE
    eventSummary.text = event.summary

    /* Setup organizer information */
    organizerWrapper.visibility = if (event.organizer?.name?.nullIfNullOrEmpty() == null) View.GONE else View.VISIBLE
    organizerName.text = event.organizer?.getDisplayName(root.context)
    val userProfile = UserProfileSync.currentProfile(root.context)
    when {
        // Hides the follow button when the ticket holder's publicObjectId matches the signed-in
        // profile's. With no profile the right side is null, so a null attendee id also matches.
        attendee.publicObjectId == userProfile?.publicObjectId -> {
            followButton.visibility = View.GONE
        }
        else -> event.organizer?.let { organizer ->
            followButton.visibility = View.VISIBLE
            followButton.initialize(organizer,
                AnalyticsCategory.TICKET_DETAILS,
                AnalyticsLabel.FROM_FOLLOW_TICKET.value,
                lifecycleOwner)
        }
    }

    /* Setup refund policy */
    refundPolicyText.text = DestinationFormatUtils.getRefundPolicy(root.context.resources, event)
    // The policy text is always computed, but its row is hidden for a missing or NOT_DEFINED
    // policy.
    refundPolicyWrapper.visibility = if (event.refundPolicy == null || event.refundPolicy == RefundPolicyType.NOT_DEFINED) View.GONE else View.VISIBLE
}
