/*
 * Models how an event's ticket price can be shown: three cases carry a currency string and
 * BigDecimal amounts, and three objects carry no amount.
 */
package com.callevik.android.features.eventdetails.model

import java.math.BigDecimal

sealed class TicketPrice {
    class StartingPrice(
        val currency: String,
        val value: BigDecimal
    ) : TicketPrice()
    class FixedPrice(
        val currency: String,
        val value: BigDecimal
    ) : TicketPrice()
    class PriceRange(
        val currency: String,
        val minimumPrice: BigDecimal,
        val maximumPrice: BigDecimal
    ) : TicketPrice()
    object Donation : TicketPrice()
    object SoldOut : TicketPrice()
    object Free : TicketPrice()
}
