/*
 * Models how an event's ticketing is shown: priced with a price text, not priced, or not
 * available.
 */
package com.callevik.android.features.eventdetail.ui.presentation

sealed class TicketingInfoUi(
    val externallyTicketed: Boolean
) {
    /**
     * Only priced variants take externallyTicketed from the caller; the three subclasses carry the
     * same data and differ by type alone.
     */
    sealed class Priced(val price: String, externallyTicketed: Boolean) : TicketingInfoUi(externallyTicketed) {
        class Ranged(price: String, externallyTicketed: Boolean) : Priced(price, externallyTicketed)
        class Starting(price: String, externallyTicketed: Boolean) : Priced(price, externallyTicketed)
        class Fixed(price: String, externallyTicketed: Boolean) : Priced(price, externallyTicketed)
    }

    /**
     * Not-priced and not-available cases always report externallyTicketed as false.
     */
    sealed class NotPriced : TicketingInfoUi(false) {
        data object Free : NotPriced()
        data object Donation : NotPriced()
        data object Hidden : NotPriced()
    }

    sealed class NotAvailable : TicketingInfoUi(false) {
        data object SoldOut : NotAvailable()
        data object SalesEnded : NotAvailable()
        data object Unavailable : NotAvailable()
    }
}
