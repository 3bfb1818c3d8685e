/*
 * A flow collector that, on each emission, passes the order id of the attendee on the pager's
 * current page to the callback.
 */
package com.callevik.attendee.legacy.ticket.compose.presentation.ui

import com.callevik.attendee.legacy.ticket.compose.presentation.model.AttendeeUiModel
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState

import kotlinx.coroutines.flow.FlowCollector

@OptIn(ExperimentalPagerApi::class)
class TicketsScrollCollector(
    private val onTicketsScroll: (String) -> Unit,
    private val attendees: List<AttendeeUiModel>,
    private val ticketPagerState: PagerState
) : FlowCollector<Int> {
    // The emitted page is ignored; the pager's current page is read instead.
    override suspend fun emit(value: Int) {
        // This lookup throws if attendees has no entry at the current page index.
        onTicketsScroll(attendees[ticketPagerState.currentPage].orderId)
    }
}
