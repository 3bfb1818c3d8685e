/*
 * Wraps a pager state as a function that returns its current page each time it is called.
 */
package com.callevik.attendee.legacy.ticket.compose.presentation.ui

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState

@OptIn(ExperimentalPagerApi::class)
class TicketPageIndex(private val ticketPagerState: PagerState) : () -> Int {
    override fun invoke(): Int {
        return ticketPagerState.currentPage
    }
}
