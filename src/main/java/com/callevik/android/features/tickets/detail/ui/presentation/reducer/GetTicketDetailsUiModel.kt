/*
 * Turns an event's tickets and its refund request into the content state for the ticket details
 * screen, which holds ticket cards, event info entries, per-order management sections and digital
 * content. The entry call pairs the tickets with the refund request, and each section is built by
 * its own extension function. Every listener in the result is a closure that calls the caller's
 * event callback with a TicketDetailsEvent, so the caller reacts to user actions. Locale, time
 * zone and refund eligibility are read at build time, so a new state must be built when the
 * underlying data changes. The class holds no state of its own.
 */
package com.callevik.android.features.tickets.detail.ui.presentation.reducer

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CalendarToday
import androidx.compose.material.icons.filled.ConfirmationNumber
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.ui.res.stringResource
import com.obvilio.tickets.detail.model.BookmarkedOrganizer
import com.obvilio.tickets.detail.model.eventtickets.EventTickets
import com.obvilio.tickets.detail.model.eventtickets.TicketAttendee
import com.obvilio.tickets.detail.model.eventtickets.TicketEvent
import com.obvilio.tickets.detail.model.eventtickets.TicketEventOrganizer
import com.obvilio.tickets.detail.model.eventtickets.TicketEventRefundInfo
import com.obvilio.tickets.detail.model.eventtickets.TicketEventVenue
import com.obvilio.tickets.detail.model.refundrequest.RefundRequest
import com.obvilio.tickets.detail.model.refundrequest.RefundRequestStatus
import com.callevik.android.features.tickets.detail.ui.model.BarcodeState
import com.callevik.android.features.tickets.detail.ui.model.DigitalContentState
import com.callevik.android.features.tickets.detail.ui.model.QuestionsState
import com.callevik.android.features.tickets.detail.ui.model.RefundPolicy
import com.callevik.android.features.tickets.detail.ui.model.RefundRequestState
import com.callevik.android.features.tickets.detail.ui.model.RefundRequestViewStatus
import com.callevik.android.features.tickets.detail.ui.model.ShareTicketParams
import com.callevik.android.features.tickets.detail.ui.model.ShareableTicketEvent
import com.callevik.android.features.tickets.detail.ui.model.ShareableTicketOrganizer
import com.callevik.android.features.tickets.detail.ui.model.TicketIndex
import com.callevik.android.features.tickets.detail.ui.presentation.contract.TicketDetailsEvent
import com.callevik.android.features.tickets.detail.ui.presentation.contract.TicketDetailsViewState
import com.callevik.android.features.tickets.detail.ui.presentation.mappers.toRefundRequest
import com.callevik.android.features.tickets.detail.ui.views.ManageOrderSectionListeners
import com.callevik.android.features.tickets.detail.ui.views.ManageOrderSectionState
import com.callevik.android.features.tickets.detail.ui.views.TicketCardListeners
import com.callevik.android.features.tickets.detail.ui.views.TicketCardState
import com.callevik.android.features.tickets.detail.ui.views.TicketEntryState
import com.callevik.android.features.tickets.detail.ui.views.TicketEventInfoState
import com.callevik.android.ui.organizer.model.OrganizerListeners
import com.callevik.android.ui.organizer.model.OrganizerState
import com.callevik.android.ui.organizer.model.OrganizerUI
import com.callevik.attendee.ticket.R
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import com.obvilio.tickets.detail.model.eventtickets.RefundPolicy as TicketRefundPolicy
import javax.inject.Inject

/**
 * Stateless mapper created by injection; each call returns a new view state, and the only value
 * shared between the returned listeners is the callback passed in.
 */
class GetTicketDetailsUiModel @Inject constructor() {

    /**
     * Entry point. The callback is wrapped in a lambda rather than passed directly, and it is the
     * only link from the produced UI state back to the caller.
     */
    internal operator fun invoke(
        tickets: EventTickets,
        refundRequest: RefundRequest,
        canOpenPkPassFiles: Boolean,
        onEvent: (TicketDetailsEvent) -> Unit
    ): TicketDetailsViewState.Content =
        Pair(tickets, refundRequest).toState(
            canOpenPkPassFiles = canOpenPkPassFiles,
            events = { event -> onEvent(event) }
        )

    /**
     * Builds every section of the content state from the same tickets. Questions are always
     * NoQuestions here, and back navigation sends OnBack.
     */
    private fun Pair<EventTickets, RefundRequest>.toState(
        canOpenPkPassFiles: Boolean,
        events: (TicketDetailsEvent) -> Unit
    ): TicketDetailsViewState.Content = this.first.let { tickets ->
        TicketDetailsViewState.Content(
            tickets = tickets.toTicketsState(
                canOpenPkPassFiles = canOpenPkPassFiles,
                events = events
            ),
            eventInfo = tickets.toTicketInfoState(events = events),
            orders = this.toManageOrderState(events = events),
            digitalContent = tickets.event.toDigitalContentUiModel(events = events),
            questions = QuestionsState.NoQuestions,
            onBackPressed = {
                events(TicketDetailsEvent.OnBack)
            }
        )
    }

    /**
     * Any request status other than the three listed, including values added to the enum later,
     * maps to HIDDEN.
     */
    private fun RefundRequestStatus.toUiStatus(): RefundRequestViewStatus = when (this) {
        RefundRequestStatus.COMPLETED -> RefundRequestViewStatus.COMPLETED
        RefundRequestStatus.DENIED -> RefundRequestViewStatus.DENIED
        RefundRequestStatus.PENDING -> RefundRequestViewStatus.PENDING
        else -> RefundRequestViewStatus.HIDDEN
    }

    /**
     * Builds one management section for each distinct order id. isFree is computed once across all
     * attendees, so a single paid ticket marks every order as paid; with no attendees, all()
     * returns true and the map is empty.
     */
    private fun Pair<EventTickets, RefundRequest>.toManageOrderState(
        events: (TicketDetailsEvent) -> Unit
    ): Map<String, ManageOrderSectionState> {
        val tickets = this.first
        val isFree = tickets.attendees.all {
            it.ticketClassIsFree
        }

        // distinct() keeps first-seen order, and the map from mutableMapOf keeps insertion order.
        // For example, attendees on orders A, A and B give sections keyed A then B.
        return tickets.attendees.map { it.orderId }.distinct().associateTo(mutableMapOf()) {

            // Inside this block `it` is the order id, so each listener reports the order it
            // belongs to.
            val listeners = ManageOrderSectionListeners(
                onManage = {},
                onContactClicked = {
                    val organizer = tickets.event.organizer
                    if (organizer != null) {
                        // Contacting the organizer does nothing when the event has no organizer.
                        events(
                            TicketDetailsEvent.OnContactOrganizer(
                                organizerId = organizer.id
                            )
                        )
                    }
                },
                onAddToHomeScreen = {
                    events(
                        TicketDetailsEvent.OnAddToHomeScreen(
                            eventName = tickets.event.name,
                            orderId = it
                        )
                    )
                },
                onReportEventClicked = { events(TicketDetailsEvent.OnReportEvent) },
                onRequestRefund = {
                    if (isFree) {
                        // For a free order, the first refund tap only reports the attempt. The
                        // confirm listener sends the actual refund request later.
                        events(TicketDetailsEvent.OnFreeOrderRefundAttempt(it))
                    } else {
                        // A paid order sends the refund request right away. The lambda then
                        // returns isFree, so the caller can tell whether a confirmation step
                        // follows.
                        events(TicketDetailsEvent.OnRefundRequest(it, isFreeOrder = false))
                    }
                    isFree
                },
                onConfirmRefund = {
                    events(TicketDetailsEvent.OnRefundRequest(it, isFreeOrder = isFree))
                },
                onRequestRefundCancel = {
                    if (isFree) {
                        // Cancelling is reported only for free orders, because only they reach the
                        // confirmation step.
                        events(TicketDetailsEvent.OnFreeOrderRefundAborted(it))
                    }
                }
            )
            // The refund policy and refund state come from the whole ticket set and not from the
            // order id, so every section in the map gets the same values.
            Pair(
                it,
                ManageOrderSectionState(
                    order = it,
                    refundPolicy = tickets.event.refundInfo.toRefundPolicy(),
                    refundState = this.toState(events = events),
                    listeners = listeners
                )
            )
        }
    }

    /**
     * Works out the refund section state. An existing request takes precedence; otherwise
     * eligibility decides between free, paid and not available.
     */
    private fun Pair<EventTickets, RefundRequest>.toState(
        events: (TicketDetailsEvent) -> Unit
    ) : RefundRequestState {
        val tickets = this.first
        val refundRequest = this.second
        // Eligibility needs every attendee to pass canBeRefunded, the event to be current or in
        // the future, and the refund info to be refundable. With no attendees, the attendee check
        // passes.
        val canBeRefunded = tickets.attendees.all {
            it.canBeRefunded()
        }&& tickets.event.isCurrentOrFuture() && tickets.event.refundInfo.isRefundable()
        // When a request already exists, its status is shown even if the tickets are no longer
        // eligible, and tapping opens the request's details.
        return if (refundRequest is RefundRequest.Available) {
            RefundRequestState.Requested(
                state = refundRequest.status.toUiStatus(),
                onViewRequestDetail = {
                    events(TicketDetailsEvent.ViewRefundRequestDetail(refundRequest.toRefundRequest()))
                }
            )
        } else {
            // A free event that is eligible gives Free, an eligible paid event gives Paid, and
            // anything not eligible gives NotAvailable.
            if (tickets.event.free && canBeRefunded) {
                RefundRequestState.NoRequest.Free
            } else if (canBeRefunded) {
                RefundRequestState.NoRequest.Paid
            } else {
                RefundRequestState.NotAvailable
            }
        }
    }

    /**
     * Builds one card per attendee in list order, with a barcode state worked out from that
     * attendee's barcode and the pass-file capability.
     */
    private fun EventTickets.toTicketsState(
        canOpenPkPassFiles: Boolean,
        events: (TicketDetailsEvent) -> Unit
    ): List<TicketCardState.Content> = this.attendees.mapIndexed { index, ticket ->
        val barcodeState = toBarcodeState(
            pair = ticket.barcodeString to canOpenPkPassFiles,
            events = events
        )
        // The card shows a one-based position out of the attendee count, so the first of three
        // tickets reads 1 of 3. Missing ticket class and image become empty strings.
        TicketCardState.Content(
            order = ticket.orderId,
            name = this.event.name,
            attendee = ticket.displayName,
            type = ticket.ticketClassName.orEmpty(),
            image = this.event.imageUrl.orEmpty(),
            index = index + 1,
            total = this.attendees.size,
            barcode = barcodeState,
            assignedSeat = ticket.assignedSeat,
            listeners = TicketCardListeners(
                onShareTicket = {
                    events(TicketDetailsEvent.OnShareEvent(this@toTicketsState.event))
                },
                onTicketSent = {
                    events(
                        TicketDetailsEvent.OnSendTicket(
                            shareTicketParams = this@toTicketsState.toShareable(ticket, barcodeState, index)
                        )
                    )
                }
            )
        )
    }

    /**
     * The default locale is read once here and shared by every entry's date formatting.
     */
    private fun EventTickets.toTicketInfoState(
        events: (TicketDetailsEvent) -> Unit
    ): TicketEventInfoState.Content {
        val locale = Locale.getDefault()
        val entries = this.toEventEntries(
            locale = locale,
            events = events
        )
        val organizer = this.event.organizer.asState(events = events)
        return TicketEventInfoState.Content(entries = entries, organizer = organizer)
    }

    /**
     * Entries appear in a fixed order: the date (only if a start is set), then the venue (only for
     * events that are not online and have a venue), then the event details link, which is always
     * present.
     */
    private fun EventTickets.toEventEntries(
        locale: Locale,
        events: (TicketDetailsEvent) -> Unit
    ): List<TicketEntryState> = buildList {
        val date = event.start
        if (date != null) {
            add(date.entry(event = event, locale = locale, events = events))
        }

        val location = event.venue
        if (location != null && !event.isOnlineEvent) {
            add(location.entry(event = event, events = events))
        }

        add(
            element = TicketEntryState.Content(
                icon = Icons.Default.ConfirmationNumber,
                linkText = {
                    stringResource(id = R.string.ticket_details_view_event_details)
                },
                onLinkClicked = {
                    events(TicketDetailsEvent.OnEventDetails(event = event))
                }
            )
        )
    }.toList()

    /**
     * Venue entry: shows the display address, or an empty string when it is absent, and its link
     * opens the map for the event.
     */
    fun TicketEventVenue.entry(
        event: TicketEvent,
        events: (TicketDetailsEvent) -> Unit
    ): TicketEntryState = TicketEntryState.Content(
        icon = Icons.Default.LocationOn,
        linkText = { stringResource(id = R.string.ticket_details_view_map) },
        text = { this@entry.displayAddress.orEmpty() },
        onLinkClicked = {
            events(TicketDetailsEvent.OnViewMap(event))
        }
    )

    /**
     * Date entry: text is formatted lazily from the start time with the event's time zone rules.
     * Its link adds the event to the calendar.
     */
    private fun Calendar.entry(
        event: TicketEvent,
        locale: Locale,
        events: (TicketDetailsEvent) -> Unit
    ): TicketEntryState.Content = TicketEntryState.Content(
        icon = Icons.Default.CalendarToday,
        linkText = { stringResource(id = R.string.ticket_details_add_to_calendar) },
        text = {
            formatDate(
                date = this@entry.time,
                locale = locale,
                timeZone = event.timeZone,
                isOnline = event.isOnlineEvent
            )
        },
        onLinkClicked = {
            events(TicketDetailsEvent.OnAddToCalendar(event))
        }
    )

    /**
     * Joins the locale's medium date pattern and short time pattern with " · ". Venue events get a
     * zone suffix and are rendered in the event's zone, while online events use the formatter's
     * default zone.
     */
    private fun formatDate(date: Date, locale: Locale, timeZone: String, isOnline: Boolean): String {
        // Relies on the factory returning a SimpleDateFormat; any other DateFormat type makes this
        // cast throw ClassCastException.
        val dateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM, locale) as SimpleDateFormat
        val dateFormatPattern = dateFormat.toLocalizedPattern()

        val timeFormat = DateFormat.getTimeInstance(DateFormat.SHORT, locale) as SimpleDateFormat
        val timeFormatPattern = timeFormat.toLocalizedPattern()

        val dateTime = SimpleDateFormat("$dateFormatPattern · $timeFormatPattern", locale)
        // Online events are shown in the device time zone; venue events in the event's own time zone
        if (!isOnline) {
            // The trailing z prints the zone name, so a venue event's time is shown together with
            // its zone.
            dateTime.applyPattern("$dateFormatPattern · $timeFormatPattern z")
            // An unrecognised zone id falls back to GMT in TimeZone.getTimeZone and does not fail.
            dateTime.timeZone = TimeZone.getTimeZone(timeZone)
        }
        return dateTime.format(date)
    }

    /**
     * The pair holds the barcode and whether pass files can be opened. A null barcode always gives
     * Missing, whatever the flag.
     */
    private fun toBarcodeState(
        pair: Pair<String?, Boolean>,
        events: (TicketDetailsEvent) -> Unit
    ): BarcodeState {
        val barcode = pair.first
        val canOpenPkPassFiles = pair.second

        return when {
            barcode == null -> BarcodeState.Missing
            // Only in this branch does the state carry a download callback that sends the barcode
            // with OnPassbook.
            canOpenPkPassFiles -> BarcodeState.Available.Downloadable(
                code = barcode,
                onDownloadPass = {
                    events(TicketDetailsEvent.OnPassbook(barcode))
                }
            )
            else -> BarcodeState.Available.NotDownloadable(code = barcode)
        }
    }

    /**
     * Packages one attendee's ticket for sending. Unlike the card, ticketIndex gets the zero-based
     * index, so the first of three tickets has index 0 and total 3.
     */
    private fun EventTickets.toShareable(
        attendee: TicketAttendee,
        barcode: BarcodeState,
        index: Int
    ): ShareTicketParams = ShareTicketParams(
        attendee = attendee.displayName,
        code = barcode,
        ticketClass = attendee.ticketClassName.orEmpty(),
        event = this.event.toShareable(),
        organizer = this.event.organizer.toShareable(),
        assignment = attendee.assignedSeat,
        ticketIndex = TicketIndex(
            index = index,
            total = this.attendees.size
        )
    )

    /**
     * The shareable date is null when the event has no start. Otherwise it goes through the same
     * formatting as the date entry, using the default locale unless another is passed.
     */
    private fun TicketEvent.toShareable(
        locale: Locale = Locale.getDefault()
    ): ShareableTicketEvent = ShareableTicketEvent(
        name = this.name,
        imageUrl = this.imageUrl.orEmpty(),
        address = this.venue?.displayAddress.orEmpty(),
        isOnline = this.isOnlineEvent,
        date = this.start?.time?.let { time ->
            formatDate(
                date = time,
                locale = locale,
                timeZone = this@toShareable.timeZone,
                isOnline = this@toShareable.isOnlineEvent
            )
        }
    )

    /**
     * A null organizer becomes Missing. An organizer without a name is still shared, with an empty
     * name.
     */
    private fun TicketEventOrganizer?.toShareable(): ShareableTicketOrganizer = when (this) {
        null -> ShareableTicketOrganizer.Missing
        else -> ShareableTicketOrganizer.Organizer(this.name.orEmpty(), this.imageUrl)
    }

    /**
     * Online events report whether a content URL exists. Events that are not online never expose
     * digital content.
     */
    private fun TicketEvent.toDigitalContentUiModel(
        events: (TicketDetailsEvent) -> Unit
    ): DigitalContentState = if (isOnlineEvent) {
        if (digitalContentURL == null)
            DigitalContentState.Online.Missing
        else
            DigitalContentState.Online.Available { events(TicketDetailsEvent.OnGoToOnlineEvent(digitalContentURL!!)) }
    } else {
        DigitalContentState.NotOnline
    }

    /**
     * A null refund info and any policy not listed here both map to Undefined. DaysPending carries
     * the event's validity day count.
     */
    private fun TicketEventRefundInfo?.toRefundPolicy(): RefundPolicy {
        // The when always produces a value, so the elvis default applies only when the receiver
        // itself is null.
        return this?.run {
            when (policy) {
                TicketRefundPolicy.NOT_DEFINED -> RefundPolicy.Undefined
                TicketRefundPolicy.NO_REFUNDS -> RefundPolicy.NoRefunds
                TicketRefundPolicy.DAYS_PENDING -> RefundPolicy.DaysPending(refundValidityDays)
                else -> RefundPolicy.Undefined
            }
        } ?: RefundPolicy.Undefined
    }

    /**
     * An organizer counts as present only when it exists and has a non-null name. Either missing
     * value gives Content.Missing.
     */
    internal fun TicketEventOrganizer?.asState(
        events: (TicketDetailsEvent) -> Unit
    ): OrganizerState = when (this) {
        null -> OrganizerState.Content.Missing
        else -> when (this.name) {
            null -> OrganizerState.Content.Missing
            else -> OrganizerState.Content.HasOrganizer(
                organizer = this.toUiModel(events = events)
            )
        }
    }

    /**
     * An unknown follower count is shown as 0 with isShowingFollowers false. An unknown follow
     * flag is treated as not following.
     */
    internal fun TicketEventOrganizer.toUiModel(
        events: (TicketDetailsEvent) -> Unit
    ): OrganizerUI = OrganizerUI(
        id = this.id,
        name = this.name.orEmpty(),
        numberOfFollowers = numFollowers ?: 0,
        isShowingFollowers = numFollowers != null,
        description = this.summary.orEmpty(),
        imageUrl = this.imageUrl.orEmpty(),
        isFollowing = isFollowedByYou ?: false,
        listeners = OrganizerListeners(
            onOrganizerClicked = {
                events(TicketDetailsEvent.OnViewOrganizerProfile(organizer = this@toUiModel))
            },
            onFollowUnfollow = {
                events(TicketDetailsEvent.OnBookmark(bookmarkedOrganizer = this@toUiModel.toBookmarkedOrganizer()))
            }
        )
    )

    /**
     * bookmarked is the negation of the current follow flag, so a followed organizer gives false
     * and an unfollowed or unknown one gives true.
     */
    internal fun TicketEventOrganizer.toBookmarkedOrganizer(): BookmarkedOrganizer = BookmarkedOrganizer(
        id = this.id,
        name = this.name.orEmpty(),
        bookmarked = !(this.isFollowedByYou ?: false)
    )
}
