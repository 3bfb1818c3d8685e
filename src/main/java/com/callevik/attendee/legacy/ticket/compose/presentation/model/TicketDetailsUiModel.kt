/*
 * Holds one immutable snapshot of a ticket-details screen: event, attendees, digital content,
 * organizer and refund state, plus lambdas through which user actions leave the screen.
 */
package com.callevik.attendee.legacy.ticket.compose.presentation.model

import com.callevik.android.ui.organizer.model.OrganizerState

/**
 * Equality also compares the lambdas by reference, so separately created callbacks can make
 * otherwise identical models unequal.
 */
data class TicketDetailsUiModel(
    val event: EventUiModel,
    val attendees: List<AttendeeUiModel>,
    val digitalContent: DigitalContentUiModel,
    val organizerState: OrganizerState,
    val onBackPressed: () -> Unit,
    val onContactClicked: () -> Unit,
    val refundUiModel: RefundUiModel,
    val onDownloadPassClicked: (AttendeeQRCode.Available) -> Unit,
    val onReportEvent: () -> Unit,
    val onSendTicket: (ShareTicketParams) -> Unit,
    val onAddToCalendar: () -> Unit,
    val onViewInMap: () -> Unit,
    val onViewEventDetail: () -> Unit,
    val onAddToHomeScreen: (String) -> Unit,
    val onTicketsScroll: (String) -> Unit,
    val onShareEventPressed: () -> Unit,
    val onManage: (String) -> Unit
)
