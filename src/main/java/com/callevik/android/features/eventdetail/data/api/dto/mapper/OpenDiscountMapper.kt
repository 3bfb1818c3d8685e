/*
 * Decides which discounts an event shows from its ticketing state, its BOGO flag and its open
 * discount. Only Available ticketing with Priced pricing reaches toOpenDiscountAvailable, and
 * every other case gives NoDiscount. In that function a BOGO discount can be combined with at most
 * one open discount, and amount-off takes precedence over percent-off.
 */
package com.callevik.android.features.eventdetail.data.api.dto.mapper

import com.callevik.android.features.eventdetail.data.api.dto.DestinationEventResponse
import com.callevik.android.features.eventdetail.domain.model.Discount
import com.callevik.android.features.eventdetail.domain.model.EventDiscount
import com.callevik.android.features.eventdetail.domain.model.Pricing
import com.callevik.android.features.eventdetail.domain.model.Ticketing
import com.callevik.android.features.eventdetail.domain.model.TicketingStatus

internal fun DestinationEventResponse.toDiscount(ticketing: Ticketing): EventDiscount {
    return when (ticketing.status) {
        TicketingStatus.Available -> {
            // The currency of the Priced pricing is attached to any amount-off discount.
            when (val pricing = ticketing.pricing) {
                Pricing.NoPricing, Pricing.Free, Pricing.Donation -> EventDiscount.NoDiscount
                is Pricing.Priced -> this.toOpenDiscountAvailable(currency = pricing.currency)
            }
        }

        TicketingStatus.NotAvailable.Hidden,
        TicketingStatus.NotAvailable.SoldOut,
        TicketingStatus.NotAvailable.Unavailable,
        TicketingStatus.NotAvailable.SalesEnded,
        -> EventDiscount.NoDiscount
    }
}

private fun DestinationEventResponse.toOpenDiscountAvailable(
    currency: String,
): EventDiscount {
    val discounts = mutableListOf<Discount>()
    // BOGO is added first, so it comes before any open discount in the list.
    if (ticketAvailability?.isBogoTickets == true) discounts.add(Discount.BogoDiscount)
    // discounts.add returns a non-null Boolean, so the run branch below runs only when amountOff
    // is null. When both amountOff and percentOff are set, only amountOff is used.
    openDiscount?.amountOff?.let {
        discounts.add(
            Discount.OpenDiscount.AmountOff(
                // amount is converted to minor currency units
                amount = Math.round(it.toDouble() * 100).toInt(),
                currency = currency,
                code = openDiscount?.code ?: "",
            ),
        )
    } ?: run {
        // percentOff is truncated toward zero, so 12.7 gives 12.
        openDiscount?.percentOff?.let {
            discounts.add(
                Discount.OpenDiscount.PercentOff(
                    amount = it.toDouble().toInt(),
                    code = openDiscount?.code ?: "",
                ),
            )
        }
    }
    // NoDiscount is returned when there is no BOGO and no open discount. Otherwise up to two
    // entries are returned.
    return if (discounts.isEmpty()) {
        EventDiscount.NoDiscount
    } else {
        EventDiscount.HasDiscount(
            discounts = discounts,
        )
    }
}
