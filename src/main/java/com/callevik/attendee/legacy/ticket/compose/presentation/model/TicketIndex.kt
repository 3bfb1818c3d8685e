/*
 * Pairs an index with a total count as one immutable value.
 */
package com.callevik.attendee.legacy.ticket.compose.presentation.model

data class TicketIndex(val index: Int, val total: Int)
