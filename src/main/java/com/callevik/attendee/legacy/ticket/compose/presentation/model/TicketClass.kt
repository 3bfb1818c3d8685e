/*
 * A ticket class either carries a name or is the NoName singleton.
 */
package com.callevik.attendee.legacy.ticket.compose.presentation.model

sealed class TicketClass {
    class Named(val name: String) : TicketClass()
    object NoName : TicketClass()
}
