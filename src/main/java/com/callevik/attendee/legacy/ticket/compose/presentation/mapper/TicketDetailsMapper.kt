/*
 * Maps an event's tickets and attendees into the UI models that the ticket details screen renders,
 * and routes every user action through one events callback. EventTickets.toUiModel is the entry
 * point: it calls the event, attendee, digital content, organizer and refund mappers below and
 * passes the same callback down to them. Each lambda built here either emits a TicketDetailsEvent
 * or does nothing; none acts on its own. No state is kept between calls, so each call builds a
 * fresh model whose lambdas hold the callback and the mapped objects.
 */
package com.callevik.attendee.legacy.ticket.compose.presentation.mapper

import com.callevik.android.ui.organizer.model.OrganizerListeners
import com.callevik.android.ui.organizer.model.OrganizerState
import com.callevik.android.ui.organizer.model.OrganizerUI
import com.callevik.attendee.legacy.common.utilities.DestinationFormatUtils
import com.callevik.attendee.legacy.ticket.compose.presentation.TicketDetailsEvent
import com.callevik.attendee.legacy.ticket.compose.presentation.TicketDetailsEvent.OnAddToCalendar
import com.callevik.attendee.legacy.ticket.compose.presentation.TicketDetailsEvent.OnAddToHomeScreen
import com.callevik.attendee.legacy.ticket.compose.presentation.TicketDetailsEvent.OnBack
import com.callevik.attendee.legacy.ticket.compose.presentation.TicketDetailsEvent.OnBookmark
import com.callevik.attendee.legacy.ticket.compose.presentation.TicketDetailsEvent.OnContactOrganizer
import com.callevik.attendee.legacy.ticket.compose.presentation.TicketDetailsEvent.OnEventDetails
import com.callevik.attendee.legacy.ticket.compose.presentation.TicketDetailsEvent.OnFreeOrderRefundAborted
import com.callevik.attendee.legacy.ticket.compose.presentation.TicketDetailsEvent.OnFreeOrderRefundAttempt
import com.callevik.attendee.legacy.ticket.compose.presentation.TicketDetailsEvent.OnGoToOnlineEvent
import com.callevik.attendee.legacy.ticket.compose.presentation.TicketDetailsEvent.OnManagePressed
import com.callevik.attendee.legacy.ticket.compose.presentation.TicketDetailsEvent.OnPassbook
import com.callevik.attendee.legacy.ticket.compose.presentation.TicketDetailsEvent.OnRefundRequest
import com.callevik.attendee.legacy.ticket.compose.presentation.TicketDetailsEvent.OnReportEvent
import com.callevik.attendee.legacy.ticket.compose.presentation.TicketDetailsEvent.OnSendTicket
import com.callevik.attendee.legacy.ticket.compose.presentation.TicketDetailsEvent.OnShareEvent
import com.callevik.attendee.legacy.ticket.compose.presentation.TicketDetailsEvent.OnTicketsScroll
import com.callevik.attendee.legacy.ticket.compose.presentation.TicketDetailsEvent.OnViewMap
import com.callevik.attendee.legacy.ticket.compose.presentation.TicketDetailsEvent.OnViewOrganizerProfile
import com.callevik.attendee.legacy.ticket.compose.presentation.model.AttendeeQRCode
import com.callevik.attendee.legacy.ticket.compose.presentation.model.AttendeeUiModel
import com.callevik.attendee.legacy.ticket.compose.presentation.model.BookmarkedOrganizer
import com.callevik.attendee.legacy.ticket.compose.presentation.model.DigitalContentUiModel
import com.callevik.attendee.legacy.ticket.compose.presentation.model.EventUiModel
import com.callevik.attendee.legacy.ticket.compose.presentation.model.RefundPolicy
import com.callevik.attendee.legacy.ticket.compose.presentation.model.RefundUiModel
import com.callevik.attendee.legacy.ticket.compose.presentation.model.TicketDetailsUiModel
import com.callevik.legacy.models.common.RefundPolicyType
import com.callevik.legacy.models.destination.DestinationAttendee
import com.callevik.legacy.models.destination.DestinationEvent
import com.callevik.legacy.models.destination.DestinationProfile
import com.callevik.legacy.models.destination.EventTickets
import com.callevik.shared.utilities.toUiModel

/**
 * The organizer may be null, so contactOrganizer does nothing for an event without one, while
 * organizerState becomes Missing through asState. The action lambdas hold the event as it was when
 * mapped, so a later change to the tickets needs a new mapping.
 */
fun EventTickets.toUiModel(events: (TicketDetailsEvent) -> Unit) = TicketDetailsUiModel(
    event = event.toEventUiModel(),
    attendees = attendees.map { it.toAttendeeUiModel() },
    digitalContentUiModel = event.toDigitalContentUiModel(events),
    organizerState = event.organizer.asState(events),
    goBack = { events(OnBack) },
    contactOrganizer = { event.organizer?.let { events(OnContactOrganizer(it.id)) } },
    refundUiModel = attendees.toRefundUiModel(events),
    download = { events(OnPassbook(it)) },
    openDialog = { events(OnReportEvent) },
    sendTicket = { events(OnSendTicket(it)) },
    addToMyCalendar = { events(OnAddToCalendar(event)) },
    viewMap = { events(OnViewMap(event)) },
    viewDetails = { events(OnEventDetails(event)) },
    addToHomeScreen = { events(OnAddToHomeScreen(event.name, it)) },
    onPageScroll = { events(OnTicketsScroll(it)) },
    shareEvent = { events(OnShareEvent(event)) },
    managePressed = { events(OnManagePressed(it)) }
)

/**
 * A null barcodeString becomes AttendeeQRCode.Missing rather than Available with no value, so the
 * screen never gets a QR model without a string.
 */
private fun DestinationAttendee.toAttendeeUiModel(): AttendeeUiModel = AttendeeUiModel(
    name = displayName,
    qrCode = barcodeString?.let(AttendeeQRCode::Available) ?: AttendeeQRCode.Missing,
    ticketName = ticketClassName,
    orderId = orderId,
    refundable = canBeRefunded()
)

/**
 * A null refundPolicy maps to RefundPolicy.NOT_DEFINED. The daysToExpire value is copied from
 * refundValidityDays as it is, with no check against the policy.
 */
fun DestinationEvent.toEventUiModel(): EventUiModel = EventUiModel(
    eventName = name,
    eventImage = image?.url,
    // A date that cannot be formatted leaves the message empty
    friendlyTimeMessage = try {
        DestinationFormatUtils.eventDate(this)
    } catch (exception: Exception) {
        null
    },
    venue = venue?.displayAddress,
    isOnline = isOnlineEvent(),
    refundPolicy = refundPolicy?.toRefundPolicy() ?: RefundPolicy.NOT_DEFINED,
    daysToExpire = refundValidityDays,
    isActive = isCurrentOrFuture,
    isRefundable = isRefundable()
)

/**
 * Without a URL the model is Missing; otherwise the click lambda holds that URL and emits
 * OnGoToOnlineEvent with it.
 */
private fun DestinationEvent.toDigitalContentUiModel(events: (TicketDetailsEvent) -> Unit): DigitalContentUiModel =
    digitalContentURL?.let { url -> DigitalContentUiModel.Available { events(OnGoToOnlineEvent(url)) } }
        ?: DigitalContentUiModel.Missing

/**
 * Every type other than NOT_DEFINED and NO_REFUNDS falls into the else branch. Because of that
 * branch, a new RefundPolicyType value compiles without changes here and is shown as DAYS_PENDING.
 */
fun RefundPolicyType.toRefundPolicy() = when (this) {
    RefundPolicyType.NOT_DEFINED -> RefundPolicy.NOT_DEFINED
    RefundPolicyType.NO_REFUNDS -> RefundPolicy.NO_REFUNDS
    else -> RefundPolicy.DAYS_PENDING
}

/**
 * A profile whose name is null counts as missing even when it has an id, so this path never shows
 * an organizer with a blank name. The public toUiModel below has no such check.
 */
fun DestinationProfile?.asState(events: (TicketDetailsEvent) -> Unit): OrganizerState =
    if (this == null || name == null) {
        OrganizerState.Content.Missing
    } else {
        OrganizerState.Content.HasOrganizer(toUiModel(events))
    }

/**
 * A null numFollowers gives a count of 0 with hasFollowersCount false, which lets the UI tell an
 * unknown count from a real zero. A null isFollowedByYou is read as not following. The
 * follower-count listener passes this profile to OnViewOrganizerProfile.
 */
fun DestinationProfile.toUiModel(events: (TicketDetailsEvent) -> Unit) = OrganizerUI(
    id = id,
    name = name.orEmpty(),
    numberOfFollowers = numFollowers?.toInt() ?: 0,
    hasFollowersCount = numFollowers != null,
    biography = summary.orEmpty(),
    image = image?.toUiModel()?.url.orEmpty(),
    isFollowing = isFollowedByYou() ?: false,
    listeners = OrganizerListeners(
        onFollowerCountPressed = { events(OnViewOrganizerProfile(this)) },
        followPressed = { events(OnBookmark(toBookmarkedOrganizer())) }
    )
)

// Bookmarking toggles the current follow state
fun DestinationProfile.toBookmarkedOrganizer() = BookmarkedOrganizer(
    id = id,
    name = name.orEmpty(),
    isFollow = !(isFollowedByYou() ?: false)
)

/**
 * isRefundable is true only when every attendee's ticket class is free. An empty list also gives
 * true, because all() on an empty list returns true. In cancel and confirm the check uses the flag
 * passed in by the caller, not this property. refund always emits and forwards toTerminate
 * unchanged.
 */
fun List<DestinationAttendee>.toRefundUiModel(events: (TicketDetailsEvent) -> Unit) = RefundUiModel(
    isRefundable = all { it.ticketClassIsFree },
    cancel = { orderId, isRefundable ->
        if (isRefundable) {
            // When the caller passes false, aborting a free-order refund emits nothing.
            events(OnFreeOrderRefundAborted(orderId))
        }
    },
    confirm = { orderId, isRefundable ->
        if (isRefundable) {
            // The attempt event is sent only for a flag of true. For example, confirm(orderId,
            // false) does nothing, and the paid-order path goes through refund instead.
            events(OnFreeOrderRefundAttempt(orderId))
        }
    },
    refund = { orderId, toTerminate ->
        events(OnRefundRequest(orderId, toTerminate))
    }
)
