/*
 * Renders the ticket details screen in design-time previews for a fixed set of states: a loading
 * placeholder and three populated screens built from sample event and attendee models. Each
 * populated preview builds a TicketDetailsUiModel whose callbacks are all empty lambdas. It pairs
 * that model with a refund request model in the NoRequestMade state and passes both to
 * TicketDetailsScreen inside EBTheme. The preview functions share no state, since each builds its
 * own inputs, so they can render in any order.
 */
package com.callevik.attendee.legacy.ticket.compose.presentation.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.callevik.android.theme.EBTheme
import com.callevik.android.ui.organizer.model.OrganizerState
import com.callevik.attendee.legacy.ticket.compose.presentation.model.AttendeeUiModel
import com.callevik.attendee.legacy.ticket.compose.presentation.model.DigitalContentUiModel
import com.callevik.attendee.legacy.ticket.compose.presentation.model.EventUiModel
import com.callevik.attendee.legacy.ticket.compose.presentation.model.RefundUiModel
import com.callevik.attendee.legacy.ticket.compose.presentation.model.TicketDetailsUiModel
import com.callevik.attendee.legacy.ticket.compose.presentation.state.RefundRequestState
import com.callevik.attendee.legacy.ticket.compose.presentation.state.RefundRequestUiModel
import com.callevik.attendee.legacy.ticket.compose.presentation.state.TicketDetailsViewState

/**
 * The preview functions are private members, so only the preview tooling renders them.
 */
class TicketDetailsScreenPreview {

    @Preview
    @Composable
    private fun LoadingEvent() {
        // The Loading state needs a lambda; an empty one is passed, so any action it would start
        // does nothing in the preview.
        val state = TicketDetailsViewState.Loading {}
        // Every preview passes false to EBTheme, so they all render with the same theme variant.
        EBTheme(false) {
            LoadingEventContent(
                loadingContent = state,
            )
        }
    }

    @Preview
    @Composable
    private fun EventWith3Attendees() {
        // The arguments are positional, so their order must match the TicketDetailsUiModel
        // constructor: event, attendees, digital content, organizer state, then the callbacks.
        // Digital content uses Missing and the organizer uses Loading, so neither section has
        // data. The refund model gets false and three two-argument no-op callbacks.
        val state = TicketDetailsUiModel(
            EventUiModel.sampleUiModel("Battle of the Decades: 60s 70s 80s 90s Dance Party"),
            listOf(
                AttendeeUiModel.sampleUiModel("Alex Rivera"),
                AttendeeUiModel.sampleUiModel("Maria Rivera"),
                AttendeeUiModel.sampleUiModel("John Doe"),
            ),
            DigitalContentUiModel.Missing,
            OrganizerState.Loading,
            {},
            {},
            RefundUiModel(
                false,
                { _, _ -> },
                { _, _ -> },
                { _, _ -> },
            ),
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {},
        )
        // Every populated preview uses NoRequestMade as its refund request state and gives it a
        // no-op callback.
        val refundRequestUiModel = RefundRequestUiModel(
            RefundRequestState.NoRequestMade,
            {},
        )
        EBTheme(false) {
            // The screen model and the refund request model are passed as separate arguments.
            TicketDetailsScreen(state, refundRequestUiModel)
        }
    }

    @Preview
    @Composable
    private fun OnlineEventWithoutInfoWith3Attendees() {
        // This is the same model as the preview above, except that the event is marked online and
        // every attendee has a null barcode.
        val state = TicketDetailsUiModel(
            EventUiModel.sampleUiModel("Battle of the Decades: 60s 70s 80s 90s Dance Party", isOnline = true),
            listOf(
                AttendeeUiModel.sampleUiModel("Alex Rivera", barcode = null),
                AttendeeUiModel.sampleUiModel("Maria Rivera", barcode = null),
                AttendeeUiModel.sampleUiModel("John Doe", barcode = null),
            ),
            DigitalContentUiModel.Missing,
            OrganizerState.Loading,
            {},
            {},
            RefundUiModel(
                false,
                { _, _ -> },
                { _, _ -> },
                { _, _ -> },
            ),
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {},
        )
        val refundRequestUiModel = RefundRequestUiModel(
            RefundRequestState.NoRequestMade,
            {},
        )
        EBTheme(false) {
            TicketDetailsScreen(state, refundRequestUiModel)
        }
    }

    @Preview
    @Composable
    private fun OnlineEventWithInfoWith3Attendees() {
        // This model is built from the same arguments as the previous preview; only the function
        // name differs.
        val state = TicketDetailsUiModel(
            EventUiModel.sampleUiModel("Battle of the Decades: 60s 70s 80s 90s Dance Party", isOnline = true),
            listOf(
                AttendeeUiModel.sampleUiModel("Alex Rivera", barcode = null),
                AttendeeUiModel.sampleUiModel("Maria Rivera", barcode = null),
                AttendeeUiModel.sampleUiModel("John Doe", barcode = null),
            ),
            DigitalContentUiModel.Missing,
            OrganizerState.Loading,
            {},
            {},
            RefundUiModel(
                false,
                { _, _ -> },
                { _, _ -> },
                { _, _ -> },
            ),
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {},
        )
        val refundRequestUiModel = RefundRequestUiModel(
            RefundRequestState.NoRequestMade,
            {},
        )
        EBTheme(false) {
            TicketDetailsScreen(state, refundRequestUiModel)
        }
    }
}
