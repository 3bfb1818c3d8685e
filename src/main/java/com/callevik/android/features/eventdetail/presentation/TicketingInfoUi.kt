/*
 * Models how ticketing is shown: not priced, priced, or unavailable. Only Priced variants can set
 * externallyTicketed; NotPriced and NotAvailable fix it to false.
 */
package com.callevik.android.features.eventdetail.presentation

sealed class TicketingInfoUi(val externallyTicketed: Boolean) {
    sealed class NotPriced : TicketingInfoUi(false) {
        data object Free : NotPriced()
        data object Hidden : TicketingInfoUi.NotPriced()
        data object Donation : TicketingInfoUi.NotPriced()
    }

    /**
     * Fixed, Starting and Ranged carry the same fields and differ only by type, so display code
     * must match on the subclass.
     */
    sealed class Priced(
        val price: String,
        externallyTicketed: Boolean
    ) : TicketingInfoUi(externallyTicketed) {
        class Fixed(price: String, externallyTicketed: Boolean) : Priced(price, externallyTicketed)
        class Starting(price: String, externallyTicketed: Boolean) : Priced(price, externallyTicketed)
        class Ranged(price: String, externallyTicketed: Boolean) : Priced(price, externallyTicketed)
    }

    sealed class NotAvailable : TicketingInfoUi(false) {
        data object SoldOut : TicketingInfoUi.NotAvailable()
        data object Unavailable : TicketingInfoUi.NotAvailable()
        data object SalesEnded : TicketingInfoUi.NotAvailable()
    }
}
