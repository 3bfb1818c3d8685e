/*
 * Maps a ticket order from the domain model into the Compose view state for the post-order ticket
 * details screen. Order.toState is the entry point. It passes the same Order to separate mappers
 * for ticket cards, event info entries, per-order management sections, online content and pending
 * questions. Nothing is sent while mapping. Each user action becomes a listener lambda that, when
 * invoked, passes a PostOrderDetailsEvents to the events callback or gives the effects callback a
 * lambda that builds a PostOrderDetailsEffects. Date strings are parsed as ISO date-times, so a
 * malformed startDate fails with a DateTimeParseException wherever it is parsed.
 */
package com.callevik.android.features.tickets.detail.ui.presentation.mappers

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CalendarToday
import androidx.compose.material.icons.filled.ConfirmationNumber
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.ui.res.stringResource

import com.obvilio.tickets.detail.model.BookmarkedOrganizer
import com.obvilio.tickets.detail.model.eventtickets.SeatAssignment
import com.obvilio.tickets.list.models.Barcode
import com.obvilio.tickets.list.models.DigitalContent
import com.obvilio.tickets.list.models.Event
import com.obvilio.tickets.list.models.Order
import com.obvilio.tickets.list.models.Organizer
import com.obvilio.tickets.list.models.RefundPolicy as OrderRefundPolicy
import com.obvilio.tickets.list.models.RefundRequestStatus
import com.obvilio.tickets.list.models.Request
import com.obvilio.tickets.list.models.Seat
import com.obvilio.tickets.list.models.Ticket
import com.obvilio.tickets.list.models.Venue
import com.callevik.android.features.tickets.detail.ui.model.BarcodeState
import com.callevik.android.features.tickets.detail.ui.model.DigitalContentState
import com.callevik.android.features.tickets.detail.ui.model.QuestionsState
import com.callevik.android.features.tickets.detail.ui.model.RefundPolicy
import com.callevik.android.features.tickets.detail.ui.model.RefundRequest
import com.callevik.android.features.tickets.detail.ui.model.RefundRequestState
import com.callevik.android.features.tickets.detail.ui.model.RefundRequestViewStatus
import com.callevik.android.features.tickets.detail.ui.model.ShareTicketParams
import com.callevik.android.features.tickets.detail.ui.model.ShareableTicket
import com.callevik.android.features.tickets.detail.ui.model.ShareableTicketEvent
import com.callevik.android.features.tickets.detail.ui.model.ShareableTicketOrganizer
import com.callevik.android.features.tickets.detail.ui.model.TicketClass
import com.callevik.android.features.tickets.detail.ui.model.TicketIndex
import com.callevik.android.features.tickets.detail.ui.presentation.contract.PostOrderDetailsEffects
import com.callevik.android.features.tickets.detail.ui.presentation.contract.PostOrderDetailsEvents
import com.callevik.android.features.tickets.detail.ui.presentation.contract.TicketDetailsViewState
import com.callevik.android.features.tickets.detail.ui.views.ManageOrderSectionListeners
import com.callevik.android.features.tickets.detail.ui.views.ManageOrderSectionState
import com.callevik.android.features.tickets.detail.ui.views.TicketCardListeners
import com.callevik.android.features.tickets.detail.ui.views.TicketCardState
import com.callevik.android.features.tickets.detail.ui.views.TicketEntryState
import com.callevik.android.features.tickets.detail.ui.views.TicketEventInfoState
import com.callevik.android.ui.organizer.model.OrganizerListeners
import com.callevik.android.ui.organizer.model.OrganizerState
import com.callevik.android.ui.organizer.model.OrganizerUI
import com.callevik.android.ui.organizer.model.OrganizerUIFormat
import com.callevik.attendee.ticket.R
import com.callevik.features.attendee.tickets.domain.models.CancelFreeOrderParams
import com.callevik.platform.models.NavigableVenue
import com.callevik.platform.models.SchedulableEvent

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.time.Duration
import java.time.Instant
import java.time.OffsetDateTime
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * Builds the whole Content state from this order. canDownloadPass only decides whether each
 * barcode offers a pass download. The events callback is used only by the questions section and
 * the per-order sections. Back navigation always goes through the effects callback.
 */
fun Order.toState(
    canDownloadPass: Boolean,
    events: (PostOrderDetailsEvents) -> Unit,
    effects: ((() -> PostOrderDetailsEffects) -> Unit),
): TicketDetailsViewState.Content {
    return TicketDetailsViewState.Content(
        tickets = toCardListState(canDownloadPass, effects),
        eventInfo = toEventInfoState(effects),
        orders = this.toOrderMap(events, effects),
        digitalContent = event.digitalContent.toState(effects),
        questions = toQuestionsState(events, effects),
        onBackPressed = { effects { PostOrderDetailsEffects.NavigateBack } },
    )
}

/**
 * Returns NoQuestions when pending is empty. Otherwise the first pending order is the one shown,
 * and the remaining pending orders go into a set. For example, pending [A, B, B] shows A and keeps
 * remaining {B}.
 */
private fun Order.toQuestionsState(
    events: (PostOrderDetailsEvents) -> Unit,
    effects: ((() -> PostOrderDetailsEffects) -> Unit),
): QuestionsState {
    // toDays truncates, so the flag is true only after at least three whole days have passed since
    // startDate. For example, 2 days and 23 hours gives 2, which is not above 2. On completion,
    // the effect and then the AnswerOrder event are sent, both carrying the first pending order.
    return if (pending.isEmpty()) QuestionsState.NoQuestions
    else QuestionsState.HasPendingQuestions(
        // More than two days since the event started
        before48h = Duration.between(
            ZonedDateTime.parse(startDate).toInstant(),
            Instant.now()
        ).toDays() > 2,
        url = "https://www.checkout-qa.example/checkout-external?eid=${event.id}&&order_id=${pending.first()}&my_order_flow=1&initial_layout=vertical",
        order = pending.first(),
        event = event.id,
        image = event.image,
        remaining = pending.drop(1).toSet(),
        onCompletion = {
            effects { PostOrderDetailsEffects.OnQuestionsCompleted(pending.first()) }
            events(PostOrderDetailsEvents.AnswerOrder(order = pending.first()))
        }
    )
}

/**
 * Only the Available case has a click action, and its url is passed into the GoToOnlineEvent
 * effect. NotOnline and Missing map to states with no listener.
 */
private fun DigitalContent.toState(
    effects: ((() -> PostOrderDetailsEffects) -> Unit)
): DigitalContentState {
    return when (this) {
        DigitalContent.NotOnline -> DigitalContentState.NotOnline
        is DigitalContent.Online.Available -> DigitalContentState.Online.Available(
            onGoToOnlineEventClicked = { effects { PostOrderDetailsEffects.GoToOnlineEvent(digitalContentUrl = url) } },
        )
        DigitalContent.Online.Missing -> DigitalContentState.Online.Missing
    }
}

/**
 * Turns the order's refund policy into the number of days shown to the user. FLEXIBLE gives 1,
 * MODERATE gives 7 and STRICT gives 30. NO_REFUNDS has its own state, and any other value becomes
 * Undefined.
 */
private fun OrderRefundPolicy.toState(): RefundPolicy {
    return when (this) {
        OrderRefundPolicy.NO_REFUNDS -> RefundPolicy.NoRefunds
        OrderRefundPolicy.FLEXIBLE -> RefundPolicy.DaysPending(1)
        OrderRefundPolicy.MODERATE -> RefundPolicy.DaysPending(7)
        OrderRefundPolicy.STRICT -> RefundPolicy.DaysPending(30)
        else -> RefundPolicy.Undefined
    }
}

/**
 * Builds one management section per distinct order id found among the tickets, keyed by that id.
 * For example, tickets with order ids A, A, B give keys A and B. An order with no entry in refunds
 * is treated as NotRequested.
 */
private fun Order.toOrderMap(
    events: (PostOrderDetailsEvents) -> Unit,
    effects: ((() -> PostOrderDetailsEffects) -> Unit)
): Map<String, ManageOrderSectionState> {
    return tickets
        .map { it.orderId }
        .distinct()
        .associateWith { order ->
            ManageOrderSectionState(
                order = order,
                refundPolicy = event.refundPolicy.toState(),
                refundState = (refunds[order] ?: Request.NotRequested)
                    .toState(
                        free = event.free,
                        effects = effects
                    ),
                listeners = ManageOrderSectionListeners(
                    onContactClicked = {
                        if (event.organizer is Organizer.Info) {
                            // Contacting is possible only when the event has organizer info. With
                            // NoOrganizer the click does nothing.
                            effects {
                                PostOrderDetailsEffects.ContactOrganizer(
                                    event = id,
                                    organizer = (event.organizer as Organizer.Info).id
                                )
                            }
                        }
                    },
                    onManage = {},
                    onReportEventClicked = {
                        effects { PostOrderDetailsEffects.ReportEvent(event = id) }
                    },
                    onRequestRefund = {
                        if (event.free) {
                            // A free event's order is cancelled directly instead of going through
                            // a refund request.
                            effects {
                                PostOrderDetailsEffects.CancelFreeOrder(
                                    CancelFreeOrderParams(
                                        eventId = event.id,
                                        orderId = order
                                    )
                                )
                            }
                        } else {
                            // A paid event opens the refund detail view with a new request in
                            // PENDING status. After choosing a branch, the lambda returns
                            // event.free to its caller.
                            effects {
                                PostOrderDetailsEffects.OpenRefundDetailView(
                                    RefundRequest.Available(
                                        "",
                                        order,
                                        event.id,
                                        RefundRequestStatus.PENDING
                                    )
                                )
                            }
                        }
                        event.free
                    }
                )
            )
        }
}

/**
 * With no request yet, the free flag picks the Free or Paid variant. Anything else is cast to
 * Request.Requested, so the cast throws for any other Request subtype.
 */
private fun Request.toState(
    free: Boolean,
    effects: ((() -> PostOrderDetailsEffects) -> Unit)
): RefundRequestState {
    // Example: NotRequested with free = false falls to the second branch and yields
    // NoRequest.Paid.
    return if (this is Request.NotRequested && free) {
        RefundRequestState.NoRequest.Free
    } else if (this is Request.NotRequested && !free) {
        RefundRequestState.NoRequest.Paid
    } else {
        val request = this as Request.Requested
        RefundRequestState.Requested(
            state = when (request.status) {
                RefundRequestStatus.PENDING -> RefundRequestViewStatus.PENDING
                RefundRequestStatus.DENIED -> RefundRequestViewStatus.DENIED
                RefundRequestStatus.COMPLETED -> RefundRequestViewStatus.COMPLETED
                else -> RefundRequestViewStatus.HIDDEN
            },
            onViewRequestDetail = {
                effects {
                    PostOrderDetailsEffects.OpenRefundDetailView(
                        RefundRequest.Available(
                            request.order,
                            request.order,
                            request.event,
                            request.status,
                        )
                    )
                }
            }
        )
    }
}

/**
 * Combines the event info entries with the organizer card.
 */
private fun Order.toEventInfoState(effects: ((() -> PostOrderDetailsEffects) -> Unit)): TicketEventInfoState {
    return TicketEventInfoState.Content(
        entries = this.toEntries(
            effects = effects
        ),
        organizer = event.organizer.toState(
            effects = effects
        )
    )
}

/**
 * Always adds the date entry and the event details entry. The venue entry sits between them only
 * for Venue.Info, so the list holds two or three entries. locale defaults to the device locale and
 * is used only for the date text.
 */
private fun Order.toEntries(
    locale: Locale = Locale.getDefault(),
    effects: ((() -> PostOrderDetailsEffects) -> Unit)
): List<TicketEntryState> {
    return buildList {
        add(toDateEntry(locale, effects))
        if (event.venue is Venue.Info) add((event.venue as Venue.Info).toEntry(effects))
        add(
            TicketEntryState.Content(
                icon = Icons.Default.ConfirmationNumber,
                linkText = { stringResource(id = R.string.ticket_details_view_event_details) },
                onLinkClicked = { effects { PostOrderDetailsEffects.OpenEventDetailView(event = event) } }
            )
        )
    }.toList()
}


/**
 * The date text lambda formats startDate when composed. The add-to-calendar action converts the
 * event using both startDate and endDate.
 */
private fun Order.toDateEntry(
    locale: Locale,
    effects: ((() -> PostOrderDetailsEffects) -> Unit)
): TicketEntryState {
    return TicketEntryState.Content(
        icon = Icons.Default.CalendarToday,
        linkText = { stringResource(id = R.string.ticket_details_add_to_calendar) },
        text = { formatDate(startDate, locale, event.online) },
        onLinkClicked = {
            effects {
                PostOrderDetailsEffects.AddEventToCalendar(
                    event = event.toScheduleable(
                        startDate = startDate,
                        endDate = endDate,
                    )
                )
            }
        }
    )
}

/**
 * Parses an ISO date-time with its offset. It builds a pattern from the locale's medium date
 * pattern and short time pattern, joined by " · ". Online events add " z" so the zone is shown.
 * The time is formatted in the offset carried by the string, not the device zone.
 */
private fun formatDate(date: String, locale: Locale, isOnline: Boolean): String {
    val offsetDateFormatter = OffsetDateTime.parse(date, DateTimeFormatter.ISO_DATE_TIME)
    val dateLocale = DateFormat.getDateInstance(DateFormat.MEDIUM, locale) as SimpleDateFormat
    val datePattern = dateLocale.toLocalizedPattern()

    val timeLocale = DateFormat.getTimeInstance(DateFormat.SHORT, locale) as SimpleDateFormat
    val timePattern = timeLocale.toLocalizedPattern()

    // Example trace: if the date pattern were "MMM d, y" and the time pattern "h:mm a", an online
    // event would use "MMM d, y · h:mm a z" and an in-person event would use "MMM d, y · h:mm a".
    val pattern = if (isOnline) "$datePattern · $timePattern z" else "$datePattern · $timePattern"
    val formatter = DateTimeFormatter.ofPattern(pattern, locale)

    return formatter.format(offsetDateFormatter.toZonedDateTime())
}

/**
 * Shows the venue's display address and opens a map for it using toBrowsable.
 */
private fun Venue.Info.toEntry(effects: ((() -> PostOrderDetailsEffects) -> Unit)): TicketEntryState.Content {
    return TicketEntryState.Content(
        icon = Icons.Default.LocationOn,
        linkText = { stringResource(R.string.ticket_details_view_map) },
        text = { displayAddress },
        onLinkClicked = { effects { PostOrderDetailsEffects.OpenMapForEvent(this.toBrowsable()) } }
    )
}

/**
 * Keeps only the name and coordinates needed to open the venue in a map.
 */
fun Venue.Info.toBrowsable(): NavigableVenue.Browsable {
    return NavigableVenue.Browsable(
        name = name,
        latitude = latitude,
        longitude = longitude
    )
}


/**
 * Parses both dates as ZonedDateTime. A null endDate gives a null end. An event with NoVenue gets
 * an empty venue string instead of an address.
 */
internal fun Event.toScheduleable(startDate: String, endDate: String?): SchedulableEvent {
    return SchedulableEvent(
        id = this.id,
        name = this.name,
        summary = this.summary,
        url = this.url,
        start = ZonedDateTime.parse(startDate),
        end = endDate?.let { ZonedDateTime.parse(it) },
        venue = when (val venue = this.venue) {
            Venue.NoVenue -> ""
            is Venue.Info -> venue.displayAddress
        }
    )
}

/**
 * The follower count is flagged as shown only from 10 followers up, so 9 hides it and 10 shows it.
 * A missing image becomes an empty URL, and description is always empty here.
 */
private fun Organizer.toState(effects: ((() -> PostOrderDetailsEffects) -> Unit)): OrganizerState {
    return when (this) {
        is Organizer.Info -> OrganizerState.Content.HasOrganizer(
            organizer = OrganizerUI(
                id = id,
                name = name,
                numberOfFollowers = followers,
                isShowingFollowers = followers >= 10,
                description = "",
                imageUrl = image?.url ?: "",
                isFollowing = following,
                listeners = OrganizerListeners(
                    onOrganizerClicked = { effects { PostOrderDetailsEffects.OpenOrganizerProfile(id) } },
                    onFollowUnfollow = toFollowCallback(effects),
                )
            )
        )
        Organizer.NoOrganizer -> OrganizerState.Content.Missing
    }
}

/**
 * The returned callback ignores its OrganizerUIFormat argument. For Organizer.Info it reports the
 * organizer's following flag as it was when this mapping ran. For NoOrganizer it is a no-op.
 */
fun Organizer.toFollowCallback(effects: ((() -> PostOrderDetailsEffects) -> Unit)): (OrganizerUIFormat) -> Unit {
    return when (this) {
        is Organizer.Info -> { _ ->
            effects {
                PostOrderDetailsEffects.HandleOrganizerBookmark(
                    bookmarkedOrganizer = BookmarkedOrganizer(
                        id = this.id,
                        name = this.name,
                        bookmarked = this.following,
                    )
                )
            }
        }
        Organizer.NoOrganizer -> { _ -> }
    }
}

/**
 * Creates one card per ticket. The card shows a 1-based index, but the share and send actions pass
 * the 0-based index. For example, the second of three tickets displays 2 of 3 but shares
 * TicketIndex(1, 3). The barcode state is built once and reused by the card and both actions.
 */
private fun Order.toCardListState(
    canDownloadPass: Boolean,
    effects: ((() -> PostOrderDetailsEffects) -> Unit)
): List<TicketCardState> {
    return tickets.mapIndexed { index, ticket ->
        val barcodeState = (ticket.barcode to canDownloadPass).toState(event.id, effects)
        TicketCardState.Content(
            order = ticket.orderId,
            name = event.name,
            attendee = ticket.attendee.name,
            type = ticket.ticketClass,
            image = event.image,
            index = index + 1,
            total = tickets.size,
            barcode = barcodeState,
            assignedSeat = ticket.seat.toUi(),
            listeners = TicketCardListeners(
                onShareTicket = {
                    effects {
                        PostOrderDetailsEffects.ShareTicket(
                            shareableTicket = (event to ticket).toShareable(
                                barcodeState = barcodeState,
                                startDate = startDate,
                                index = index,
                                total = tickets.size
                            )
                        )
                    }
                },
                onTicketSent = {
                    effects {
                        PostOrderDetailsEffects.SendTicket(
                            shareTicketParams = (event to ticket).toSendable(
                                barcodeState = barcodeState,
                                startDate = startDate,
                                index = index,
                                total = tickets.size
                            )
                        )
                    }
                }
            )
        )
    }
}

/**
 * Turns the ticket's seat into the assignment type used by the card and shared views.
 */
private fun Seat.toUi(): SeatAssignment {
    return when (this) {
        Seat.Unassigned -> SeatAssignment.Unassigned
        is Seat.Assigned -> SeatAssignment.Assigned(seat = seat)
    }
}

/**
 * Builds the parameters for sending a ticket. The event is formatted with the device locale, and
 * the ticket position comes from the caller's index and total.
 */
internal fun Pair<Event, Ticket>.toSendable(
    barcodeState: BarcodeState,
    startDate: String,
    index: Int,
    total: Int
): ShareTicketParams {
    val (event, ticket) = this
    return ShareTicketParams(
        attendee = ticket.attendee.name,
        code = barcodeState,
        ticketClass = ticket.ticketClass,
        event = event.toShareable(startDate = startDate),
        organizer = event.organizer.toShareable(),
        assignment = ticket.seat.toUi(),
        ticketIndex = TicketIndex(index = index, total = total)
    )
}

/**
 * Builds the shareable ticket with the same event, organizer and seat conversions as toSendable.
 * Here the ticket class is wrapped as TicketClass.Named.
 */
internal fun Pair<Event, Ticket>.toShareable(
    barcodeState: BarcodeState,
    startDate: String,
    index: Int,
    total: Int
): ShareableTicket {
    val (event, ticket) = this
    return ShareableTicket(
        attendeeName = ticket.attendee.name,
        ticketClass = TicketClass.Named(ticket.ticketClass),
        index = TicketIndex(index, total),
        qrCode = barcodeState,
        event = event.toShareable(startDate),
        assignedSeat = ticket.seat.toUi(),
        organizer = event.organizer.toShareable()
    )
}

/**
 * Unlike the organizer card, a missing image stays null here rather than becoming an empty string.
 */
private fun Organizer.toShareable(): ShareableTicketOrganizer {
    return when (this) {
        Organizer.NoOrganizer -> ShareableTicketOrganizer.Missing
        is Organizer.Info -> ShareableTicketOrganizer.Organizer(
            name = this.name,
            imageUrl = this.image?.url
        )
    }
}

/**
 * The address is null when the venue is not Venue.Info. The date uses formatDate, so online events
 * include the zone.
 */
private fun Event.toShareable(startDate: String, locale: Locale = Locale.getDefault()): ShareableTicketEvent {
    return ShareableTicketEvent(
        name = this.name,
        imageUrl = this.image,
        address = (this.venue as? Venue.Info)?.displayAddress,
        isOnline = online,
        date = formatDate(startDate, locale, online)
    )
}

/**
 * The Boolean comes from canDownloadPass. A barcode gets the download action only when that flag
 * is true. The pass effect carries the event id and the barcode code.
 */
private fun Pair<Barcode, Boolean>.toState(
    event: String,
    effects: ((() -> PostOrderDetailsEffects) -> Unit)
): BarcodeState {
    val (barcode, downloadPressed) = this
    return when {
        barcode is Barcode.NoBarcode -> BarcodeState.Missing
        barcode is Barcode.HasBarcode && downloadPressed -> BarcodeState.Available.Downloadable(
            code = barcode.code,
            onDownloadPass = {
                effects {
                    PostOrderDetailsEffects.PassbookPressed(
                        event = event,
                        barcode = barcode.code
                    )
                }
            }
        )
        else -> BarcodeState.Available.NotDownloadable(code = (barcode as Barcode.HasBarcode).code)
    }
}
