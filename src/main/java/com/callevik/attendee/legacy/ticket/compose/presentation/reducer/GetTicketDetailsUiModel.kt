/*
 * Converts an event's tickets and its refund request into the Compose view state for the ticket
 * details screen. The entry call pairs the two inputs so the extension builders can read both. It
 * then assembles ticket cards, event info rows, manage-order sections keyed by order id, the
 * online-content state and a back action. Every user action is a lambda that wraps a
 * TicketDetailsEvent and passes it to the caller's callback. Nothing is sent while the state is
 * built, only when a listener later runs. The class keeps no fields, so each call builds new state
 * from its arguments alone.
 */
package com.callevik.attendee.legacy.ticket.compose.presentation.reducer

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CalendarToday
import androidx.compose.material.icons.filled.ConfirmationNumber
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.ui.res.stringResource
import com.obvilio.tickets.detail.model.TicketEvent
import com.obvilio.tickets.detail.model.TicketEventOrganizer
import com.obvilio.tickets.detail.model.TicketEventRefundInfo
import com.obvilio.tickets.detail.model.TicketEventVenue
import com.callevik.android.features.tickets.detail.ui.model.BarcodeState
import com.callevik.android.features.tickets.detail.ui.model.BookmarkedOrganizer
import com.callevik.android.features.tickets.detail.ui.model.DigitalContentState
import com.callevik.android.features.tickets.detail.ui.model.RefundPolicy
import com.callevik.android.features.tickets.detail.ui.model.RefundRequestState
import com.callevik.android.features.tickets.detail.ui.model.RefundRequestViewStatus
import com.callevik.android.features.tickets.detail.ui.model.ShareTicketParams
import com.callevik.android.features.tickets.detail.ui.model.ShareableTicketEvent
import com.callevik.android.features.tickets.detail.ui.model.ShareableTicketOrganizer
import com.callevik.android.features.tickets.detail.ui.model.TicketIndex
import com.callevik.android.features.tickets.detail.ui.presentation.contract.TicketDetailsEvent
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
import com.callevik.attendee.R
import com.callevik.attendee.legacy.ticket.compose.domain.model.eventickets.EventTickets
import com.callevik.attendee.legacy.ticket.compose.domain.model.eventickets.TicketAttendee
import com.callevik.attendee.legacy.ticket.compose.domain.model.refundrequest.RefundRequest
import com.callevik.attendee.legacy.ticket.compose.domain.model.refundrequest.RefundRequestStatus
import com.callevik.attendee.legacy.ticket.compose.presentation.toRefundRequest
import com.callevik.legacy.models.destination.DestinationEvent
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject
import com.obvilio.tickets.detail.model.RefundPolicy as TicketsRefundPolicy

/**
 * Has no dependencies and no state, so one injected instance can serve any number of calls.
 */
internal class GetTicketDetailsUiModel @Inject constructor() {
    internal operator fun invoke(
        tickets: EventTickets,
        refundRequest: RefundRequest,
        canOpenPkPassFiles: Boolean,
        onEvent: (TicketDetailsEvent) -> Unit,
    ): TicketDetailsViewState.Content {
        // The callback is wrapped in a new lambda, so every listener below captures this wrapper
        // and not the caller's reference directly.
        return (tickets to refundRequest).toState(
            canOpenPkPassFiles = canOpenPkPassFiles,
            events = { onEvent(it) },
        )
    }

    private fun Pair<EventTickets, RefundRequest>.toState(
        canOpenPkPassFiles: Boolean,
        events: (TicketDetailsEvent) -> Unit,
    ): TicketDetailsViewState.Content {
        // Ticket cards, info entries and digital content use only the tickets. The manage-order
        // map needs the whole pair, because its refund state depends on the refund request.
        return TicketDetailsViewState.Content(
            tickets = this.first.toTicketsState(canOpenPkPassFiles, events),
            ticketInfo = this.first.toTicketInfoState(events),
            manageOrderSectionListeners = this.toManageOrderState(events),
            digitalContentUiModel = this.first.event.toDigitalContentUiModel(events),
            goBack = { events(TicketDetailsEvent.OnBack) },
        )
    }

    /**
     * Only completed, denied and pending have a visible counterpart; any other status becomes
     * HIDDEN.
     */
    private fun RefundRequestStatus.toUiStatus(): RefundRequestViewStatus {
        return when (this) {
            RefundRequestStatus.COMPLETED -> RefundRequestViewStatus.COMPLETED
            RefundRequestStatus.DENIED -> RefundRequestViewStatus.DENIED
            RefundRequestStatus.PENDING -> RefundRequestViewStatus.PENDING
            else -> RefundRequestViewStatus.HIDDEN
        }
    }

    private fun Pair<EventTickets, RefundRequest>.toManageOrderState(
        events: (TicketDetailsEvent) -> Unit,
    ): Map<String, ManageOrderSectionState> {
        // Computed once for all orders. Because all() is true on an empty list, an event with no
        // attendees counts as free.
        return this.first.let { source ->
            val free = source.attendees.all { it.ticketClassIsFree }

            // One section per distinct order id, in order of first appearance. Attendees on orders
            // A, A, B give sections A then B. Every section gets the same refund policy and the
            // same refund state, since both come from the whole event and refund request, not from
            // the single order.
            source.attendees.map { it.orderId }
                .distinct()
                .associateWith { orderId ->
                    ManageOrderSectionState(
                        orderId = orderId,
                        refundPolicy = source.event.refundInfo.toRefundPolicy(),
                        refundRequest = toState(events),
                        ManageOrderSectionListeners(
                            onViewAttendees = {
                                // TODO click not handled yet
                            },
                            onContactTheOrganizer = {
                                source.event.organizer?.let {
                                    // When the event has no organizer, tapping contact does
                                    // nothing.
                                    events(TicketDetailsEvent.OnContactOrganizer(it.id))
                                }
                            },
                            onAddToHomeScreen = {
                                events(TicketDetailsEvent.OnAddToHomeScreen(source.event.name, orderId))
                            },
                            onReportThisEvent = {
                                events(TicketDetailsEvent.OnReportEvent)
                            },
                            onRequestRefund = {
                                if (free) {
                                    // Free orders send an attempt event and paid orders ask for a
                                    // refund straight away. The lambda then returns the free flag,
                                    // so the caller can see which path was taken.
                                    events(TicketDetailsEvent.OnFreeOrderRefundAttempt(orderId))
                                } else {
                                    // The second argument is the free flag, which is always false
                                    // on this branch.
                                    events(TicketDetailsEvent.OnRefundRequest(orderId, false))
                                }
                                free
                            },
                            onConfirmRequestFreeOrderRefund = {
                                events(TicketDetailsEvent.OnRefundRequest(orderId, free))
                            },
                            onCancelRequestFreeOrderRefund = {
                                if (free) {
                                    // Cancelling only sends an event for free orders; for paid
                                    // orders it does nothing.
                                    events(TicketDetailsEvent.OnFreeOrderRefundAborted(orderId))
                                }
                            },
                        ),
                    )
                }
        }
    }

    private fun Pair<EventTickets, RefundRequest>.toState(
        events: (TicketDetailsEvent) -> Unit,
    ) : RefundRequestState {
        // True only if every attendee's ticket can be refunded. With no attendees this is
        // vacuously true.
        val allTicketsRefundable = this.first.attendees.all { it.canBeRefunded() }
        // A past event is never refundable, even when every ticket allows it.
        val refundable = allTicketsRefundable && this.first.event.isCurrentOrFuture

        return when {
            // An existing refund request wins over every other case. It is shown even when the
            // tickets can no longer be refunded.
            this.second is RefundRequest.Available -> {
                RefundRequestState.Requested(
                    status = (this.second as RefundRequest.Available).status.toUiStatus(),
                    onSeeDetails = {
                        val refundRequest = (this.second as RefundRequest.Available).toRefundRequest()

                        events(TicketDetailsEvent.ViewRefundRequestDetail(refundRequest))
                    },
                )
            }

            // Uses the event-level free flag, not the attendees' ticket-class flag that the
            // manage-order listeners use. A refundable event with free false falls through to
            // Paid.
            this.first.event.free && refundable -> {
                RefundRequestState.NoRequest.Free
            }

            refundable -> {
                RefundRequestState.NoRequest.Paid
            }

            else -> {
                // Reached when there is no request and either some ticket is non-refundable or the
                // event is over.
                RefundRequestState.NotAvailable
            }
        }
    }


    private fun DestinationEvent.getFree (): Boolean {
        val minPriceIsZero = this.ticketAvailabilityMinimum?.isZero ?: false
        val maxPriceIsZero = this.ticketAvailabilityMaximum?.isZero ?: false
        return minPriceIsZero && maxPriceIsZero
    }

    private fun EventTickets.toTicketsState(
        canOpenPkPassFiles: Boolean,
        events: (TicketDetailsEvent) -> Unit,
    ): List<TicketCardState.Content> {
        // The card number is one-based and the total is the attendee count. The third of four
        // attendees shows ticket 3 of 4.
        return this.attendees.mapIndexed { index, attendee ->
            val barcode = (attendee.barcodeString to canOpenPkPassFiles).toState(events)
            // The barcode state is built once per attendee and reused by the share action, so the
            // card and the shared ticket always agree.
            TicketCardState.Content(
                orderId = attendee.orderId,
                eventTitle = this.event.name,
                displayName = attendee.displayName,
                ticketClassName = attendee.ticketClassName ?: "",
                imageUrl = this.event.imageUrl ?: "",
                ticketNumber = index + 1,
                totalTickets = this.attendees.size,
                barcode = barcode,

                listeners = TicketCardListeners(
                    onShareWholeEvent = {
                        events(TicketDetailsEvent.OnShareEvent(this.event))
                    },
                    onShareTicket = {
                        events(TicketDetailsEvent.OnSendTicket(this.toShareable(attendee, barcode, index)))
                    },
                ),
            )
        }
    }

    private fun EventTickets.toTicketInfoState(
        events: (TicketDetailsEvent) -> Unit,
    ): TicketEventInfoState.Content {
        // The locale is read once per build. A locale change shows up only when the state is
        // rebuilt.
        val defaultLocale = Locale.getDefault()
        return TicketEventInfoState.Content(
            entries = this.toEventEntries(defaultLocale, events),
            organizer = this.event.organizer.asState(events),
        )
    }

    private fun EventTickets.toEventEntries(
        locale: Locale = Locale.getDefault(),
        events: (TicketDetailsEvent) -> Unit,
    ): List<TicketEntryState> {
        // Rows appear in a fixed order: start date, then map, then event details. The details row
        // is always added, so the list is never empty.
        val entries = mutableListOf<TicketEntryState>()
        this.event.start?.let {
            entries.add(it.entry(this.event, locale, events))
        }
        // A venue is ignored for online events, so they never get a map row.
        this.event.venue?.let { venue ->
            if (!this.event.isOnlineEvent) {
                entries.add(venue.entry(event, events))
            }
        }
        entries.add(
            TicketEntryState.Content(
                icon = Icons.Default.ConfirmationNumber,
                title = { stringResource(R.string.ticket_details_view_event_details) },
                onClick = {
                    events(
                        TicketDetailsEvent.OnEventDetails(
                            event = this.event,
                        ),
                    )
                },
            ),
        )
        return entries.toList()
    }

    /**
     * Title and subtitle are composable lambdas, resolved when the row is drawn. A missing address
     * shows as empty text.
     */
    fun TicketEventVenue.entry(event: TicketEvent, events: (TicketDetailsEvent) -> Unit): TicketEntryState {
        return TicketEntryState.Content(
            icon = Icons.Default.LocationOn,
            title = { stringResource(R.string.ticket_details_view_map) },
            subTitle = { this.displayAddress.orEmpty() },
            onClick = {
                events(
                    TicketDetailsEvent.OnViewMap(
                        event = event,
                    ),
                )
            },
        )
    }

    private fun Calendar.entry(
        event: TicketEvent,
        locale: Locale,
        events: (TicketDetailsEvent) -> Unit,
    ): TicketEntryState.Content {
        // Takes the locale's medium date pattern and short time pattern and joins them with a
        // middle dot. This keeps the date and time in local order inside one formatter.
        val datePattern = (SimpleDateFormat.getDateInstance(SimpleDateFormat.MEDIUM, locale) as SimpleDateFormat).toLocalizedPattern()
        val timePattern = (SimpleDateFormat.getTimeInstance(SimpleDateFormat.SHORT, locale) as SimpleDateFormat).toLocalizedPattern()
        val dateFormat = SimpleDateFormat("$datePattern · $timePattern", locale)

        // In-person events add the zone name and format in the event's own time zone. Online
        // events use the device default zone. Java maps an unknown zone id to GMT.
        if (!event.isOnlineEvent) {
            dateFormat.applyPattern("$datePattern · $timePattern z")
            dateFormat.timeZone = TimeZone.getTimeZone(event.timeZone)
        }

        return TicketEntryState.Content(
            icon = Icons.Default.CalendarToday,
            title = { stringResource(R.string.ticket_details_add_to_calendar) },
            subTitle = {
                dateFormat.format(this.time)
            },
            onClick = {
                events(
                    TicketDetailsEvent.OnAddToCalendar(event),
                )
            },
        )
    }


    /**
     * The first value is the barcode text and the second is whether pass files can be opened. No
     * text gives Missing. With text, the pass-file flag decides between downloadable and
     * display-only.
     */
    private fun Pair<String?, Boolean>.toState(events: (TicketDetailsEvent) -> Unit): BarcodeState {
        return when {
            this.first == null -> BarcodeState.Missing

            (this.first != null) && this.second -> BarcodeState.Available.Downloadable(
                barcodeString = this.first!!,
                onDownload = {
                    events(TicketDetailsEvent.OnPassbook(this.first!!))
                },
            )

            else -> BarcodeState.Available.NotDownloadable(barcodeString = this.first!!)
        }
    }

    /**
     * TicketIndex gets the zero-based index, while the card shows it plus one. The third of four
     * is TicketIndex(2, 4).
     */
    private fun EventTickets.toShareable(attendee: TicketAttendee, barcode: BarcodeState, index: Int): ShareTicketParams {
        return ShareTicketParams(
            displayName = attendee.displayName,
            barcodeState = barcode,
            ticketClass = attendee.ticketClassName ?: "",
            event = this.event.toShareable(),
            organizer = this.event.organizer.toShareable(),
            index = TicketIndex(index = index, total = this.attendees.size),
        )
    }

    /**
     * The start is shared as Instant text, an ISO-8601 UTC string, not in the localized format
     * used on screen.
     */
    private fun TicketEvent.toShareable(): ShareableTicketEvent {
        return ShareableTicketEvent(
            title = this.name,
            imageUrl = this.imageUrl ?: "",
            placeName = this.venue?.displayAddress ?: "",
            isOnline = this.isOnlineEvent,
            startFormatted = this.start?.toInstant().toString(),
        )
    }

    /**
     * A null organizer becomes Missing, and a null name becomes empty text.
     */
    private fun TicketEventOrganizer?.toShareable(): ShareableTicketOrganizer {
        return this?.let {
            ShareableTicketOrganizer.Organizer(
                name = it.name ?: "",
                avatarUrl = it.imageUrl,
            )
        } ?: ShareableTicketOrganizer.Missing
    }

    /**
     * The online check comes first, so an in-person event is NotOnline whether or not it has a
     * content URL.
     */
    private fun TicketEvent.toDigitalContentUiModel(events: (TicketDetailsEvent) -> Unit): DigitalContentState {
        return when {
            !this.isOnlineEvent -> DigitalContentState.NotOnline
            // The URL is checked here, so the later non-null assertion only runs in the branch
            // where it was non-null.
            this.digitalContentURL == null -> DigitalContentState.Online.Missing
            else -> DigitalContentState.Online.Available(
                onGoToOnlineEvent = {
                    events(
                        TicketDetailsEvent.OnGoToOnlineEvent(
                            url = this.digitalContentURL!!,
                        ),
                    )
                },
            )
        }
    }

    /**
     * A null refund info or an unlisted policy becomes Undefined. Only DaysPending carries the
     * number of refund validity days.
     */
    private fun TicketEventRefundInfo?.toRefundPolicy(): RefundPolicy {
        return this?.let {
            when (this.policy) {
                TicketsRefundPolicy.NOT_DEFINED -> RefundPolicy.Undefined
                TicketsRefundPolicy.NO_REFUNDS -> RefundPolicy.NoRefunds
                TicketsRefundPolicy.DAYS_PENDING -> RefundPolicy.DaysPending(this.refundValidityDays)
                else -> RefundPolicy.Undefined
            }
        } ?: RefundPolicy.Undefined
    }

    /**
     * Takes a given [TicketEventOrganizer] and returns the corresponding [OrganizerState].
     */
    internal fun TicketEventOrganizer?.asState(
        events: (TicketDetailsEvent) -> Unit,
    ): OrganizerState {
        // Only an organizer with a non-null name is shown. One with an id but no name is treated
        // as missing.
        return if (this?.name != null) {
            OrganizerState.Content.HasOrganizer(
                organizer = this.toUiModel(events),
            )
        } else {
            OrganizerState.Content.Missing
        }
    }

    /**
     * Returns an [OrganizerUI] from a given [TicketEventOrganizer].
     */
    internal fun TicketEventOrganizer.toUiModel(events: (TicketDetailsEvent) -> Unit): OrganizerUI {
        // A missing follower count shows as 0, and followersAvailable is false, so the UI can tell
        // an unknown count from a real zero.
        return OrganizerUI(
            id = this.id,
            name = this.name.orEmpty(),
            followers = this.numFollowers ?: 0,
            followersAvailable = this.numFollowers != null,
            summary = this.summary.orEmpty(),
            imageUrl = this.imageUrl.orEmpty(),
            isBookmarked = this.isFollowedByYou ?: false,
            listeners = OrganizerListeners(
                onClick = {
                    events(
                        TicketDetailsEvent.OnViewOrganizerProfile(
                            organizer = this,
                        ),
                    )
                },
                onBookmark = {
                    events(
                        TicketDetailsEvent.OnBookmark(
                            organizer = this.toBookmarkedOrganizer(),
                        ),
                    )
                },
            ),
        )
    }

    /**
     * The bookmark field holds the requested new state. A followed organizer gives false. An
     * unfollowed organizer, or one with an unknown follow state, gives true.
     */
    internal fun TicketEventOrganizer.toBookmarkedOrganizer(): BookmarkedOrganizer {
        return BookmarkedOrganizer(
            id = this.id,
            name = this.name.orEmpty(),
            bookmark = (this.isFollowedByYou ?: false).not(),
        )
    }
}
