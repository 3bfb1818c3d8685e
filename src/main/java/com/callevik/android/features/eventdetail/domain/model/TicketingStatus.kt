/*
 * Ticket availability, either Available or one of four reasons it is not.
 */
package com.callevik.android.features.eventdetail.domain.model

sealed class TicketingStatus {
    data object Available : TicketingStatus()

    /**
     * Grouping the four reasons lets a caller test is NotAvailable once instead of matching each
     * case.
     */
    sealed class NotAvailable : TicketingStatus() {
        data object Hidden : NotAvailable()

        data object SalesEnded : NotAvailable()

        data object SoldOut : NotAvailable()

        data object Unavailable : NotAvailable()
    }
}
