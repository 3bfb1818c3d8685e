/*
 * Models ticket availability as Available, or one of three NotAvailable reasons that a `when`
 * branch can match together as a group.
 */
package com.callevik.android.features.eventdetails.domain.model

sealed class TicketingStatus {
    object Available : TicketingStatus()
    sealed class NotAvailable : TicketingStatus() {
        object Unavailable : NotAvailable()
        object SoldOut : NotAvailable()
        object SalesEnded : NotAvailable()
    }
}
