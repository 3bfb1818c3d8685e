/*
 * Declares a no-argument action that signals the tickets have changed.
 */
package com.callevik.attendee.legacy.ticket.compose.domain

interface NotifyTicketsChange {

    operator fun invoke()
}
