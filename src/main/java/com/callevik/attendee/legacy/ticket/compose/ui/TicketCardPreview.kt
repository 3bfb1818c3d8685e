/*
 * Renders TicketShareView in two composable previews, one for an in-person event and one for an
 * online event. Each preview builds its event and attendee fixtures with makeEvent and
 * makeAttendee, maps their fields into a ShareableTicket, and wraps the view in EBTheme.
 */
package com.callevik.attendee.legacy.ticket.compose.ui

import androidx.compose.runtime.Composable
import com.callevik.android.theme.EBTheme
import com.callevik.attendee.legacy.ticket.compose.presentation.model.AttendeeQRCode
import com.callevik.attendee.legacy.ticket.compose.presentation.model.AttendeeUiModel
import com.callevik.attendee.legacy.ticket.compose.presentation.model.EventUiModel
import com.callevik.attendee.legacy.ticket.compose.presentation.model.ShareableTicket
import com.callevik.attendee.legacy.ticket.compose.presentation.model.ShareableTicketEvent
import com.callevik.attendee.legacy.ticket.compose.presentation.model.ShareableTicketOrganizer
import com.callevik.attendee.legacy.ticket.compose.presentation.model.TicketClass
import com.callevik.attendee.legacy.ticket.compose.presentation.model.TicketIndex

class TicketCardPreview {

    /**
     * Previews an in-person event because makeEvent is called with its default isOnline of false.
     */
    @Composable
    private fun TicketWithQR() {
        val event = makeEvent()
        val attendee = makeAttendee()
        EBTheme(false) {
            // The ticket class falls back to TicketClass.NoName only when ticketClassName is null.
            // The fixture supplies "General Admission", so TicketClass.Named is used here.
            TicketShareView(
                ticket = ShareableTicket(
                    attendee.displayName,
                    attendee.ticketClassName?.let { TicketClass.Named(it) } ?: TicketClass.NoName,
                    TicketIndex(0, 1),
                    AttendeeQRCode.Available("123456789"),
                    ShareableTicketEvent(
                        event.name,
                        event.imageUrl,
                        event.address,
                        event.isOnlineEvent,
                        event.dateTime,
                    ),
                    ShareableTicketOrganizer.Organizer("Sample organizer", null),
                ),
            )
        }
    }

    /**
     * Differs from TicketWithQR only in its event fixture: isOnline = true flows through
     * event.isOnlineEvent into ShareableTicketEvent, and the QR code, index and organizer are the
     * same.
     */
    @Composable
    private fun OnlineTicket() {
        val event = makeEvent(isOnline = true)
        val attendee = makeAttendee()
        EBTheme(false) {
            TicketShareView(
                ticket = ShareableTicket(
                    attendee.displayName,
                    attendee.ticketClassName?.let { TicketClass.Named(it) } ?: TicketClass.NoName,
                    TicketIndex(0, 1),
                    AttendeeQRCode.Available("123456789"),
                    ShareableTicketEvent(
                        event.name,
                        event.imageUrl,
                        event.address,
                        event.isOnlineEvent,
                        event.dateTime,
                    ),
                    ShareableTicketOrganizer.Organizer("Sample organizer", null),
                ),
            )
        }
    }

    /**
     * Overrides only the name and the online flag, so every other event field comes from
     * EventUiModel.sampleUiModel.
     */
    fun makeEvent(isOnline: Boolean = false): EventUiModel = EventUiModel.sampleUiModel(
        name = "Battle of the Decades: 60s 70s 80s 90s Dance Party",
        isOnlineEvent = isOnline,
    )

    /**
     * Sets a non-null ticketClassName, so the previews never reach the TicketClass.NoName branch.
     */
    fun makeAttendee(): AttendeeUiModel = AttendeeUiModel.sampleUiModel(
        name = "John Doe",
        ticketClassName = "General Admission",
    )
}
