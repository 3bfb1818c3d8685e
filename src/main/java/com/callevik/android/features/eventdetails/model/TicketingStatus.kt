/*
 * Nests the three not-available reasons under one sealed type so they can be matched together.
 */
package com.callevik.android.features.eventdetails.model

sealed class TicketingStatus {
    object Available : TicketingStatus()
    sealed class NotAvailable : TicketingStatus() {
        object Unavailable : NotAvailable()
        object SoldOut : NotAvailable()
        object SalesEnded : NotAvailable()
    }
}
