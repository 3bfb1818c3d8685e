/*
 * Fills a ticket barcode view binding from one attendee and its event, and shows or hides each
 * optional section depending on whether its data is present. Text is set even on sections that end
 * up hidden. The follow button depends on comparing the attendee with the signed-in profile read
 * from UserProfileSync. The file also holds private key strings.
 */
package com.callevik.attendee.ticket

import android.view.View

import androidx.lifecycle.LifecycleOwner

import com.callevik.attendee.R
import com.callevik.attendee.common.utilities.DestinationFormatUtils
import com.callevik.attendee.databinding.TicketDetailsBarcodesFragmentBinding
import com.callevik.common.analytics.GACategory
import com.callevik.common.analytics.GALabel
import com.callevik.common.utilities.nullIfNullOrEmpty
import com.callevik.models.common.RefundPolicyType
import com.callevik.models.destination.DestinationAttendee
import com.callevik.models.destination.DestinationEvent
import com.callevik.shared.sync.UserProfileSync

fun TicketDetailsBarcodesFragmentBinding.setup(
    attendee: DestinationAttendee,
    event: DestinationEvent,
    index: Int,
    total: Int,
    lifecycleOwner: LifecycleOwner
) {
    // Returns early when the root view has no context, because the string lookups and formatting
    // calls below all read it.
    root.context ?: return

    // The index is zero-based but shown one-based: index 0 with total 3 passes 1 and 3 to the
    // format string.
    ticketIndex.text = root.context.getString(R.string.ticket_details_barcode_index, index + 1, total)

    attendeeName.text = attendee.displayName
    ticketClassName.text = attendee.ticketClassName

    // A null or empty unit hides the row; its text is still assigned.
    attendeeAssignedUnit.visibility = if (attendee.assignedUnit?.nullIfNullOrEmpty() == null) View.GONE else View.VISIBLE
    attendeeAssignedUnit.text = attendee.assignedUnit

    eventName.text = event.name

    dateWrapper.visibility = if (event.showEventTime) View.VISIBLE else View.GONE
    ticketDetailsDate.text = DestinationFormatUtils.ticketDetailsDate(root.context, event)


    locationWrapper.visibility = if (event.venue != null) View.VISIBLE else View.GONE
    venueAddress.text = event.venue?.displayAddress
    orderNumber.text = attendee.orderId
    // The title and the text use the same check, so they always show and hide together.
    ticketDescriptionTitle.visibility = if (attendee.ticketClassDescription.nullIfNullOrEmpty() == null) View.GONE else View.VISIBLE
    ticketDescriptionText.visibility = if (attendee.ticketClassDescription.nullIfNullOrEmpty() == null) View.GONE else View.VISIBLE
    ticketDescriptionText.text = attendee.ticketClassDescription

    eventSummaryTitle.visibility = if (event.summary.nullIfNullOrEmpty() == null) View.GONE else View.VISIBLE
    eventSummary.visibility = if (event.summary.nullIfNullOrEmpty() == null) View.GONE else View.VISIBLE
    eventSummary.text = event.summary

    organizerWrapper.visibility = if (event.organizer?.name.nullIfNullOrEmpty() != null) View.VISIBLE else View.GONE
    organizerName.text = event.organizer?.getDisplayName(root.context)

    // The follow button is hidden when the ticket belongs to the signed-in user's own profile
    val profile = UserProfileSync.currentProfile(root.context)
    // When no profile is available and the attendee has no public id, null equals null and the
    // button is hidden.
    if (attendee.publicObjectId == profile?.publicObjectId) {
        followButton.visibility = View.GONE
    } else {
        // Without an organizer, the button keeps whatever visibility the layout gave it.
        event.organizer?.let { organizer ->
            followButton.visibility = View.VISIBLE
            followButton.initialize(organizer, GACategory.TICKET_DETAILS, GALabel.FROM_FOLLOW_TICKET.value, lifecycleOwner)
        }
    }


    refundPolicyText.text = DestinationFormatUtils.getRefundPolicy(root.context, event)
    // Hidden when the policy is null or NOT_DEFINED, although the text is computed first either
    // way.
    refundPolicyWrapper.visibility = if (event.refundPolicy == null ||
                                         event.refundPolicy == RefundPolicyType.NOT_DEFINED) View.GONE else View.VISIBLE
}

private const val INDEX = "index"

private const val TICKET_EVENT_ID = "event_id"

private const val TOTAL = "total"
