/*
 * Models how an event's ticketing appears in the UI: priced variants carry a price string, while
 * free, donation and unavailable cases carry none.
 */
package com.callevik.android.features.eventdetails.presentation

sealed class TicketingInfoUi(
    val externallyTicketed: Boolean
) {
    sealed class Priced(val price: String, externallyTicketed: Boolean) :
        TicketingInfoUi(externallyTicketed) {
        class Fixed(price: String, externallyTicketed: Boolean) : Priced(price, externallyTicketed)

        class Ranged(
            price: String,
            externallyTicketed: Boolean
        ) : Priced(price, externallyTicketed)

        class Starting(
            price: String,
            externallyTicketed: Boolean
        ) : Priced(price, externallyTicketed)
    }

    /**
     * Both the not-priced and not-available groups pass externallyTicketed as false, so only
     * Priced subtypes can report external ticketing.
     */
    sealed class NotPriced : TicketingInfoUi(externallyTicketed = false) {
        object Free : NotPriced()
        object Donation : NotPriced()
    }

    sealed class NotAvailable : TicketingInfoUi(externallyTicketed = false) {
        object SoldOut : NotAvailable()
        object Unavailable : NotAvailable()
        object SalesEnded : NotAvailable()
    }
}
