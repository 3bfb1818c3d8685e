/*
 * Kinds of ticketing; Ticketing uses TICKET when none is given.
 */
package com.callevik.android.features.eventdetail.domain.model

enum class TicketingVertical {
    TICKET, REGISTRATION
}
