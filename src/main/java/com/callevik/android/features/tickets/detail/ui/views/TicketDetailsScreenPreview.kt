/*
 * Fixed sample ticket-detail states are built here and rendered through TicketDetailsScreen or
 * LoadingContent, so each screen variant can be shown without live data. Every variant reuses the
 * same three generated tickets, one order manager and the shared EVENT_2 event info. The variants
 * differ only in their digital-content state and in whether EBTheme wraps them. The helper
 * functions and EVENT_2 are the single source of sample data, so changing a default there changes
 * every variant at once.
 */
package com.callevik.android.features.tickets.detail.ui.views

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CalendarToday
import androidx.compose.material.icons.filled.ConfirmationNumber
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.obvilio.tickets.detail.model.eventtickets.SeatAssignment
import com.callevik.android.features.tickets.detail.ui.model.BarcodeState
import com.callevik.android.features.tickets.detail.ui.model.DigitalContentState
import com.callevik.android.features.tickets.detail.ui.model.QuestionsState
import com.callevik.android.features.tickets.detail.ui.model.RefundPolicy
import com.callevik.android.features.tickets.detail.ui.model.RefundRequestState
import com.callevik.android.features.tickets.detail.ui.presentation.contract.TicketDetailsViewState
import com.callevik.android.theme.EBTheme
import com.callevik.android.ui.organizer.model.OrganizerState
import com.callevik.android.ui.organizer.model.OrganizerUI
import com.callevik.attendee.ticket.R

class TicketDetailsScreenPreview {
    /**
     * Shows only the loading placeholder inside the app theme, with no ticket state at all.
     */
    @Composable
    private fun LoadingEvent() = EBTheme {
        LoadingContent()
    }

    /**
     * All three tickets carry orderId "1234" from generateTicket, and manageOrdersMap is keyed by
     * the same "1234". The indexes 1, 2 and 3 against the default total of 3 yield the positions 1
     * of 3, 2 of 3 and 3 of 3.
     */
    @Composable
    private fun EventWith3Attendees() = EBTheme {
        TicketDetailsScreen(
            content = TicketDetailsViewState.Content(
                tickets = listOf(
                    generateTicket("Kevin Smith", index = 1),
                    generateTicket("Laura Smith", index = 2),
                    generateTicket("John Doe", index = 3)
                ),
                eventInfo = EVENT_2,
                manageOrdersMap = mapOf(
                    "1234" to generateManager()
                ),
                digitalContentState = DigitalContentState.NotOnline,
                questionsState = QuestionsState.NoQuestions,
                onQuestionStateChange = {}
            )
        )
    }

    /**
     * Identical to the three-attendee variant except that the digital content is Online.Missing,
     * so only the online-without-details case differs.
     */
    @Composable
    private fun OnlineEventWithoutInfoWith3Attendees() = EBTheme {
        TicketDetailsScreen(
            content = TicketDetailsViewState.Content(
                tickets = listOf(
                    generateTicket("Kevin Smith", index = 1),
                    generateTicket("Laura Smith", index = 2),
                    generateTicket("John Doe", index = 3)
                ),
                eventInfo = EVENT_2,
                manageOrdersMap = mapOf(
                    "1234" to generateManager()
                ),
                digitalContentState = DigitalContentState.Online.Missing,
                questionsState = QuestionsState.NoQuestions,
                onQuestionStateChange = {}
            )
        )
    }

    /**
     * Passes Online.Available with an empty lambda and a no-op question callback, so any
     * interaction in this variant does nothing. It calls TicketDetailsScreen directly rather than
     * inside EBTheme.
     */
    @Composable
    private fun OnlineEventWithInfoWith3Attendees() = TicketDetailsScreen(
        content = TicketDetailsViewState.Content(
            tickets = listOf(
                generateTicket("Kevin Smith", index = 1),
                generateTicket("Laura Smith", index = 2),
                generateTicket("John Doe", index = 3)
            ),
            eventInfo = EVENT_2,
            manageOrdersMap = mapOf(
                "1234" to generateManager()
            ),
            digitalContentState = DigitalContentState.Online.Available(
                {}
            ),
            questionsState = QuestionsState.NoQuestions,
            onQuestionStateChange = {}
        )
    )

    /**
     * Only the name and index vary between callers. Each ticket gets orderId "1234", an empty
     * event date and a downloadable barcode with value "1234". For example, index = 2 gives
     * currentTicketIndex 2 with ticketsTotal 3.
     */
    private fun generateTicket(
        name: String,
        eventName: String = "Battle of the Decades: 60s 70s 80s 90s Dance Party",
        ticketClass: String = "General Attendance",
        index: Int = 1,
        total: Int = 3,
        assignedSeat: SeatAssignment = SeatAssignment.Assigned("Area 9, Row 2, Seat 84"),
        barcodeState: BarcodeState = BarcodeState.Available.Downloadable("1234")
    ) = TicketCardState.Content(
        orderId = "1234",
        eventName = eventName,
        attendeeName = name,
        eventMisc = ticketClass,
        eventDate = "",
        currentTicketIndex = index,
        ticketsTotal = total,
        barcodeState = barcodeState,
        assignedSeat = assignedSeat
    )

    /**
     * The order id, refund policy and refund-request state are passed by position. The id matches
     * the orderId that generateTicket sets, which is the key used in manageOrdersMap.
     */
    private fun generateManager() = ManageOrderSectionState(
        "1234",
        RefundPolicy.NoRefunds,
        RefundRequestState.NoRequest.Free
    )

    /**
     * Each title calls stringResource inside a lambda, so the resource is resolved only when the
     * screen invokes that lambda during composition. All three entries share the same subtitle
     * text and differ only in icon and title.
     */
    private val EVENT_2 = TicketEventInfoState.Content(
        entries = listOf(
            TicketEntryState.Content(
                icon = Icons.Default.CalendarToday,
                title = { stringResource(id = R.string.ticket_details_add_to_calendar) },
                subtitle = { "Feb 9th at 20:00 " + "" }
            ),
            TicketEntryState.Content(
                icon = Icons.Default.LocationOn,
                title = { stringResource(id = R.string.ticket_details_view_map) },
                subtitle = { "Feb 9th at 20:00 " + "" }
            ),
            TicketEntryState.Content(
                icon = Icons.Default.ConfirmationNumber,
                title = { stringResource(id = R.string.ticket_details_view_event_details) },
                subtitle = { "Feb 9th at 20:00 " + "" }
            )
        ),
        organizer = OrganizerState.Content.HasOrganizer(
            OrganizerUI("", "Fake Organizer", 1234, true, "", "", false)
        )
    )
}
