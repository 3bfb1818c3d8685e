/*
 * Shows Compose previews of ticket card states inside EBTheme with false passed: loading, a ticket
 * with QR, an online ticket and the dashed spacer. The ticket previews build sample event and
 * attendee models and hand them to TicketInfo.
 */
package com.callevik.attendee.legacy.ticket.compose.presentation.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.callevik.android.theme.EBTheme
import com.callevik.attendee.legacy.ticket.compose.presentation.model.AttendeeUiModel
import com.callevik.attendee.legacy.ticket.compose.presentation.model.EventUiModel

class TicketCardPreview {
    @Preview
    @Composable
    fun TicketLoading() {
        EBTheme(false) { TicketCardLoading() }
    }

    @Preview
    @Composable
    private fun TicketWithQR() {
        val event = EventUiModel.sampleUiModel(
            title = "Battle of the Decades: 60s 70s 80s 90s Dance Party"
        )
        val attendeeModel = makeAttendee()

        EBTheme(false) {
            // The trailing 0 and 1 are positional after named arguments, which Kotlin accepts only
            // while the named ones sit in their declared positions.
            TicketInfo(
                attendee = attendeeModel,
                event = event,
                0,
                1
            )
        }
    }

    @Preview
    @Composable
    private fun OnlineTicket() {
        val event = EventUiModel.sampleUiModel(
            title = "Battle of the Decades: 60s 70s 80s 90s Dance Party",
            isOnline = true
        )
        val attendeeModel = makeAttendee()

        EBTheme(false) {
            TicketInfo(
                attendee = attendeeModel,
                event = event,
                0,
                1
            )
        }
    }

    @Preview
    @Composable
    private fun DashLineSpaceSample() {
        // Stretches the spacer across the full preview width.
        DashLineSpacer(Modifier.fillMaxWidth())
    }

    /**
     * Both ticket previews use this, so they show the same attendee.
     */
    fun makeAttendee(): AttendeeUiModel {
        return AttendeeUiModel.sampleUiModel(
            attendeeName = "John Doe",
            ticketClassName = "General Admission"
        )
    }
}
