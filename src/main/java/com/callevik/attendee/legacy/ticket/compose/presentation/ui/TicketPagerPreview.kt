/*
 * Renders two Compose previews of TicketPager in the light theme on a white background, fed by
 * sample event and attendee models. Both previews build the same event through makeEvent and
 * differ only in how many attendees they hand the pager, one or three.
 */
package com.callevik.attendee.legacy.ticket.compose.presentation.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.callevik.android.theme.EBTheme
import com.callevik.attendee.legacy.ticket.compose.presentation.model.AttendeeUiModel
import com.callevik.attendee.legacy.ticket.compose.presentation.model.EventUiModel
import com.google.accompanist.pager.rememberPagerState

class TicketPagerPreview {

    @Preview(showBackground = true, backgroundColor = 0xFFFFFFFF)
    @Composable
    private fun TicketPagerSingleTicket() {
        val sampleEvent = makeEvent()
        val attendees = listOf(makeAttendee())

        EBTheme(isDark = false) {
            // Each preview remembers its own pager state, so the two previews do not share a
            // current page.
            TicketPager(
                rememberPagerState(),
                attendees,
                sampleEvent,
                modifier = Modifier.fillMaxWidth()
            )
        }

    }

    @Preview(showBackground = true, backgroundColor = 0xFFFFFFFF)
    @Composable
    private fun TicketPagerThreeTickets() {
        val sampleEvent = makeEvent()
        // Three identical sample attendees let the preview show the pager with more than one
        // ticket.
        val attendees = listOf(makeAttendee(), makeAttendee(), makeAttendee())

        EBTheme(isDark = false) {
            TicketPager(
                rememberPagerState(),
                attendees,
                sampleEvent,
                modifier = Modifier.fillMaxWidth()
            )
        }
    }

    /**
     * Both previews call this, so they show the same event.
     */
    fun makeEvent(): EventUiModel {
        return EventUiModel.sampleUiModel("Battle of the Decades: 60s 70s 80s 90s Dance Party")
    }

    fun makeAttendee(): AttendeeUiModel {
        return AttendeeUiModel.sampleUiModel()
    }
}
