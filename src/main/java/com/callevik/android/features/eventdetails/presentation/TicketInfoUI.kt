/*
 * Describes what the conversion bar shows for a price: Priced subclasses carry an already
 * formatted price string, objects cover sold-out, free and donation, and every case exposes
 * externallyTicketed through the base class.
 */
package com.callevik.android.features.eventdetails.presentation

sealed class TicketInfoUI(val externallyTicketed: Boolean) {
    sealed class Priced(
        val price: String,
        externallyTicketed: Boolean
    ) : TicketInfoUI(externallyTicketed) {
        class Starting(
            price: String,
            externallyTicketed: Boolean
        ) : Priced(price, externallyTicketed)

        class Fixed(
            price: String,
            externallyTicketed: Boolean
        ) : Priced(price, externallyTicketed)

        class Ranged(
            price: String,
            externallyTicketed: Boolean
        ) : Priced(price, externallyTicketed)
    }

    /**
     * The three unpriced objects fix externallyTicketed at false, whatever the source TicketInfo
     * says.
     */
    object SoldOut : TicketInfoUI(externallyTicketed = false)
    object Free : TicketInfoUI(externallyTicketed = false)
    object Donation : TicketInfoUI(externallyTicketed = false)
}
